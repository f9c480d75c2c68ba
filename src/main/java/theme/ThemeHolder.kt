package theme

/** A value of the current theme. */
class ThemeHolder(@JvmField val value: Any?)
