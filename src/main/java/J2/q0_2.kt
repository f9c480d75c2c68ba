package J2

/** A group of tracks of the same content; a is their count. */
class q0_2(vararg formats: u_2) {
    @JvmField val a = formats.size

    val length: Int get() = a
}
