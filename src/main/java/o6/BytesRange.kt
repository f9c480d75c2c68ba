/*
 * Holds the two ends of a byte range and a lazily compiled pattern that splits on hyphen, slash or
 * space.
 */
package o6

import java.util.regex.Pattern

/** A range of bytes, a to b (Int.MAX_VALUE up to the end). */
class BytesRange(@JvmField val a: Int, @JvmField val b: Int) {
    companion object {
        /** Splits a Content-Range header into unit, first, last and length. */
        @JvmField val c = Jd.LazyValue { Pattern.compile("[-/ ]") }
    }
}
