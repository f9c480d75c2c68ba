package cf

/** Makes memoized functions and lazy values. */
interface l {
    fun c(compute: Ae.o_2): Any?
}

/** Memoizes under one lock. */
class LockBasedStorageManager : l {
    override fun c(compute: Ae.o_2): (Any?) -> Any? {
        val cache = HashMap<Any?, Any?>()
        return { key -> synchronized(cache) { cache.getOrPut(key) { compute(key) } } }
    }
}

/** A value computed once, on first use. */
class i_2(storage: l, compute: Ae.e_2) {
    val value by lazy { compute() }
}
