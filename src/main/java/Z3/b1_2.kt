package Z3

class b1_2 {
    companion object {
        /** Sends a session result for command seq to the controller. */
        @JvmStatic
        fun z1(session: s0_2, controller: i0_2, seq: Int, result: o1_2) {
            controller.results[seq] = result
        }
    }
}
