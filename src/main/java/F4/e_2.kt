package F4

/** Something that can be shut down. */
interface e_2 {
    fun shutdown()
}
