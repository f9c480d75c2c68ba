package Me

/** A declaration's name. */
class e_2(@JvmField val a: String)
