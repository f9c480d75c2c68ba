package app.datetime

/** Holds a value. */
class ClassReference(@JvmField var value: Any?)
