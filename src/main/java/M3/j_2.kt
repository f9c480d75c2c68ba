package M3

import J2.u_2

/** Makes subtitle parsers: h tells whether a format is supported, m its cue replacement behaviour, p the parser. */
interface j_2 {
    fun p(format: u_2?): l

    fun h(format: u_2?): Boolean

    fun m(format: u_2?): Int
}

/** A subtitle parser: m0 parses a sample into timed cues; P0 tells how its cues replace earlier ones. */
interface l {
    fun m0(data: ByteArray, offset: Int, length: Int, outputOptions: k_2, output: M2.k_2<a_2>)

    fun P0(): Int
}

/** How a parser hands on its output. */
class k_2

/** Cues with their start and duration in microseconds. */
class a_2(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: List<*>)
