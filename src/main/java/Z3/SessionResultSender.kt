package Z3

class SessionResultSender {
    companion object {
        /** Sends a session result for command seq to the controller. */
        @JvmStatic
        fun z1(session: MediaSessionImpl, controller: ControllerInfo, seq: Int, result: SessionResult) {
            controller.results[seq] = result
        }
    }
}
