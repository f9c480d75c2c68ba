/*
 * Throws a bare IllegalStateException when a state check fails.
 */
package checks

object Preconditions {
    @JvmStatic
    fun checkState(state: Boolean) {
        if (!state) throw IllegalStateException()
    }
}
