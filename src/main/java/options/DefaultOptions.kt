package options

/** The options of a request, as flag bits. */
class DefaultOptions(@JvmField val flags: Int)
