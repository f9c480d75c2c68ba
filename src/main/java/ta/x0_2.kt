package ta

/** A list that does not change; e is the empty one. */
open class x0_2<E>(items: List<E>) : List<E> by ArrayList(items) {
    companion object {
        @JvmField val e = x0_2<Any?>(emptyList())
    }
}
