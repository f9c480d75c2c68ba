package com.horcrux.svg

object E0_2 {
    /** Ends [sb] with [value] and [end] and gives its text. */
    @JvmStatic
    fun j(sb: StringBuilder, value: Int, end: Char): String = sb.append(value).append(end).toString()
}
