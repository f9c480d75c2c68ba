/*
 * Lets callers step through media chunks and read each chunk's start and end times.
 */
package S8

/** Iterates over media chunks: next() moves on, b() and d() are the chunk's start and end, n() tells the end. */
interface MediaChunkIterator {
    fun next(): Boolean

    fun b(): Long

    fun d(): Long

    fun n(): Boolean
}
