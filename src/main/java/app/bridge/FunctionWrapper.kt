package app.bridge

/** Holds a function handed to JavaScript. */
open class FunctionWrapper(val function: Function1<*, *>)
