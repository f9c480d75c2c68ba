package C2

/** Extras handed to a view-model factory. */
open class b_2 {
    @JvmField val a: MutableMap<Any?, Any?> = LinkedHashMap()
}

/** Extras that start as a copy of others and can be added to. */
class c_2(initial: b_2) : b_2() {
    init {
        a.putAll(initial.a)
    }
}
