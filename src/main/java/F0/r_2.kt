package F0

/** A visited node whose own node (a) tells whether it is attached (n). */
class r_2(@JvmField val a: Node) : g1.E0_2 {
    class Node(@JvmField var n: Boolean)
}
