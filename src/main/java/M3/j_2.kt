package M3

import J2.u_2

/** Makes subtitle parsers: h tells whether a format is supported, m its cue replacement behaviour, p the parser. */
interface j_2 {
    fun p(format: u_2?): l

    fun h(format: u_2?): Boolean

    fun m(format: u_2?): Int
}

/** A subtitle parser. */
interface l
