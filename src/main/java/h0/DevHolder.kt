/*
 * Runs the wrapped task synchronously on the caller's thread through the static execute.
 */
package h0

/** A developer-support task posted to run later. */
class DevHolder(private val task: Runnable) {
    companion object {
        @JvmStatic
        fun execute(holder: DevHolder) = holder.task.run()
    }
}
