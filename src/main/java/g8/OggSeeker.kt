/*
 * Declares the three calls an Ogg extractor makes to seek; input may be null.
 */
package g8

/** Seeks in an Ogg stream: g reads towards the target, c makes the seek map, f starts a seek. */
interface OggSeeker {
    fun g(input: t8.ExtractorInput?): Long

    fun c(): t8.SeekMap

    fun f(positionUs: Long)
}
