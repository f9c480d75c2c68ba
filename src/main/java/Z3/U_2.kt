package Z3

/** A task run on a media controller. */
interface U_2 {
    fun i(controller: P_2)
}
