/*
 * Records each session result on the controller, keyed by seq. A repeated seq replaces the earlier
 * result but keeps its first place in iteration order.
 */
package Z3

class SessionResultSender {
    companion object {
        /** Sends a session result for command seq to the controller. */
        @JvmStatic
        fun sendSessionResult(session: MediaSessionImpl, controller: ControllerInfo, seq: Int, result: SessionResult) {
            controller.results[seq] = result
        }
    }
}
