package scope

/** The scope that a view's functions are declared in. */
class FunctionScope
