/*
 * Declares how a graph search gets the nodes next to a given node.
 */
package nf

/** The neighbours of a node in a graph search. */
interface GraphNeighbors {
    fun n(node: Any?): Iterable<Any?>
}
