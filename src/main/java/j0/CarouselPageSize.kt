package j0

import androidx.compose.runtime.State

/** A carousel's page size, with its current keyline strategy (d). */
class CarouselPageSize(@JvmField val d: State<KeylineStrategy>)

/**
 * A keyline strategy: a, the offset where a focal item snaps; b and c, the offsets of the first and
 * last items, which snap at the start and end steps.
 */
class KeylineStrategy(@JvmField val a: Int, @JvmField val b: IntArray, @JvmField val c: IntArray)
