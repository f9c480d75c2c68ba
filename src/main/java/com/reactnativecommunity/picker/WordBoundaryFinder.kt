/*
 * Finds word and segment boundaries before and after a text offset, giving -1 if there is none.
 */
package com.reactnativecommunity.picker

/** Finds word segment boundaries around an offset; -1 when there is none. */
interface WordBoundaryFinder {
    fun previousWordBoundary(i: Int): Int

    fun nextBoundary(i: Int): Int

    fun previousBoundary(i: Int): Int

    fun nextWordBoundary(i: Int): Int
}
