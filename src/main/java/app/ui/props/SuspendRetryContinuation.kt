/*
 * When invoked, runs a RetryAction for target under the collector's context, and swallows
 * CancellationException.
 */
package app.ui.props

import coroutines.CoroutineRunner
import coroutines.FlowCollector
import java.util.concurrent.CancellationException
import retry.RetryAction
import retry.RetryTarget

class SuspendRetryContinuation(
  private val source: FlowCollector,
  private val target: RetryTarget,
  private val variant: Int,
) : suspend (Unit) -> Unit {
  override suspend fun invoke(input: Unit) {
    // Each variant runs the target's action with its own kind.
    val type = when (variant) {
      // Variant 0 gives kind 11, 1 gives 12, and any other value, negatives included, gives 13.
      0 -> 11
      1 -> 12
      else -> 13
    }
    try {
      CoroutineRunner.runWithContext(source.context(), RetryAction(target, null, type))
    } catch (ignored: CancellationException) {}
  }
}
