package ff

/** The function descriptor that stands for a function that failed to resolve. */
class ErrorFunctionDescriptor : ne.FunctionDescriptor
