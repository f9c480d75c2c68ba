package Fe

/** Builds a module's definition: S records a function by name with the types of its parameters. */
open class d_2 {
    @JvmField val functions = LinkedHashMap<String, List<Mc.a_2>>()

    fun S(name: String, types: Array<Mc.a_2>): Any? = functions.put(name, types.toList())
}
