package D8

/** A date field's format: c and d are the offsets of the two delimiters, e the length of the date. */
class DateFieldFormat(@JvmField val c: Int, @JvmField val d: Int, @JvmField val e: Int)
