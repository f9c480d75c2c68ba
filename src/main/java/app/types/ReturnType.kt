package app.types

/** The result type of a native method. */
interface ReturnType
