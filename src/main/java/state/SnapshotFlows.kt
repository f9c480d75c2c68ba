/*
 * Wraps Compose's snapshotFlow of an action in a ValueFlow; a null action fails only when the flow
 * is collected.
 */
package state

import androidx.compose.runtime.snapshotFlow as composeSnapshotFlow
import flows.ValueFlow
import functions.Action

object SnapshotFlows {
    fun snapshotFlow(block: Action?): ValueFlow = ValueFlow(composeSnapshotFlow { block!!.invoke() })
}
