package ff

/** The function descriptor that stands for a function that failed to resolve. */
class c_2 : ne.u_2
