/*
 * Gathers cue samples into a public list; add returns the sink so calls can chain.
 */
package queues

import subtitle.CueSample

/** Collects cue samples in order. */
class CueSink {
    @JvmField
    val samples = ArrayList<CueSample>()

    fun add(sample: CueSample): CueSink {
        samples.add(sample)
        return this
    }
}
