package me

/** Maps a class descriptor to the one that stands for it, if any. */
class n_2(private val mapped: Map<ne.e_2, ne.e_2>) {
    fun f(descriptor: ne.e_2): ne.e_2? = mapped[descriptor]
}
