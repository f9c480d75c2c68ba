/*
 * Ignores the tap position and clicks the target; the !! throws NullPointerException when target
 * is null.
 */
package material

/** Kind 3: a tap clicks the target. */
class TapLambda(private val target: TapTarget?, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(position: Any?) = target!!.click()
}
