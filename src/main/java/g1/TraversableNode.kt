package g1

/** A node that a tree traversal visits. */
interface TraversableNode
