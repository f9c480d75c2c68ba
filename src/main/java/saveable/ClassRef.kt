package saveable

/** A class-level or property-level reference in a property table: the class, its kind and its arguments. */
class ClassRef(val type: Class<*>, val kind: Int, val arguments: List<Any?>)
