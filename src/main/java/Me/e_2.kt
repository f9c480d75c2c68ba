package Me

/** A declaration's name. */
class e_2(@JvmField val a: String) {
    fun b() = a
}

/** A class's id: its package and names, as "a/B". */
data class b_2(@JvmField val a: String)
