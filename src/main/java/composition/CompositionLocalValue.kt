package composition

/** A value provided to a composition. */
class CompositionLocalValue(val value: Any?)
