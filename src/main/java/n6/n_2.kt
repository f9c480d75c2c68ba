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

    /** The open references to the value, shared with the references c makes of it. */
    private var count = intArrayOf(1)
    private var closed = false

    fun refs() = count[0]

    fun close() {
        if (!closed) {
            closed = true
            count[0]--
        }
    }

    companion object {
        /** Another reference to the same value. */
        @JvmStatic
        fun c(ref: ValueRef) = ValueRef(ref.value).also {
            it.count = ref.count
            ref.count[0]++
        }
    }
}
