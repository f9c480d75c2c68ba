/*
 * Declares two callback types and a host that holds a layout delegate and counts semantics checks.
 */
package h1

/** A scope's pending work, dispatched later. */
fun interface ScopeTarget {
    fun dispatch()
}

/** Measures and lays out a Compose view's nodes. */
fun interface LayoutDelegate {
    fun measureAndLayout(sendPointerUpdate: Boolean)
}

/** A Compose view that checks its semantics for changes once laid out. */
class LayoutHost(@JvmField val layoutDelegate: LayoutDelegate) {
    @JvmField var semanticsCheckPending = true
    var semanticsChecks = 0

    fun checkForSemanticsChanges() {
        // Only counts the call; semanticsCheckPending is left as it was.
        semanticsChecks++
    }
}
