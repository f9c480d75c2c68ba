package ee

/** A property to define, by name. */
class v_2(val name: String)
