package n6

/** The size in bytes of a cached value. */
interface n_2 {
    fun p(item: Any?): Int
}

/** The counting memory cache. */
open class h_2

/** An entry of the memory cache: key a, value reference b. */
class c_2(@JvmField val a: Any?, @JvmField val b: ValueRef)

class ValueRef(private val value: Any?) {
    fun p(): Any? = value
}
