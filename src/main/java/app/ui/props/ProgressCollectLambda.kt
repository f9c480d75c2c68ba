/*
 * Feeds progress changes from cache into collector, picking the source by variant.
 */
package app.ui.props

import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref

internal class ProgressCollectLambda(
    private val variant: Int,
    private val cache: PositionState,
    private val collector: (Any?) -> Unit,
) {
    suspend fun run() {
        // Variants 0 to 2 observe ProgressSnapshotLambda with arguments 0, 1 and 3 through
        // snapshotFlow, each with its own new ObjectRef; any other variant collects
        // cache.eventSource.events. A snapshotFlow does not complete by itself, so run suspends
        // until cancelled.
        when (variant) {
            0 -> snapshotFlow(ProgressSnapshotLambda(cache, 0)).collect(RefForwardingCollector(Ref.ObjectRef<Any?>(), 8, ProgressHandler(collector, 1)))
            1 -> snapshotFlow(ProgressSnapshotLambda(cache, 1)).collect(RefForwardingCollector(Ref.ObjectRef<Any?>(), 8, ProgressHandler(collector, 2)))
            2 -> snapshotFlow(ProgressSnapshotLambda(cache, 3)).collect(RefForwardingCollector(Ref.ObjectRef<Any?>(), 8, ProgressHandler(collector, 3)))
            else -> cache.eventSource.events.collect(ProgressHandler(collector, 4))
        }
    }
}
