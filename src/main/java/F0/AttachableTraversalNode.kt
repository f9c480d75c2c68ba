/*
 * A traversable node carrying a mutable attached flag in its nested node.
 */
package F0

/** A visited node whose own node (a) tells whether it is attached (n). */
class AttachableTraversalNode(@JvmField val a: Node) : g1.TraversableNode {
    class Node(@JvmField var n: Boolean)
}
