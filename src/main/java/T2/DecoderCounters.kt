package T2

/** Decoder counts: h dropped and f skipped frames. */
class DecoderCounters(@JvmField val h: Int, @JvmField val f: Int)
