package nf

/** The neighbours of a node in a graph search. */
interface a_2 {
    fun n(node: Any?): Iterable<Any?>
}
