package s6

/** Decodes an encoded image. */
interface b_2 {
    fun h(image: u6.i_2, length: Int, quality: u6.m, options: o6.ImageDecodeOptions): u6.c_2
}
