package g8

/** Seeks in an Ogg stream: g reads towards the target, c makes the seek map, f starts a seek. */
interface c_2 {
    fun g(input: t8.k_2?): Long

    fun c(): t8.q_2

    fun f(positionUs: Long)
}
