/*
 * String and null-check helpers for callers that pass enums as ordinals plus one.
 */
package com.horcrux.svg

object E0_2 {
    /** Ends [sb] with [value] and [end] and gives its text. */
    @JvmStatic
    fun j(sb: StringBuilder, value: Int, end: Char): String = sb.append(value).append(end).toString()

    /** The null check of an enum passed as its ordinal + 1: 0 is null. */
    @JvmStatic
    fun r(value: Int, name: String) {
        // E.g. ordinal 0 arrives as 1 and passes, while 0 throws an error that names the
        // parameter.
        if (value == 0) throw NullPointerException("Parameter specified as non-null is null: $name")
    }
}
