/*
 * Declares the subtitle parsing contract: a factory tells whether a format is supported and how
 * its cues replace earlier ones, and returns a parser for it. The parser reads one sample's bytes
 * and hands each CuesWithTiming it produces to a ValueConsumer.
 */
package M3

import J2.Format

/** Makes subtitle parsers: h tells whether a format is supported, m its cue replacement behaviour, p the parser. */
interface SubtitleParserFactory {
    fun p(format: Format?): SubtitleParser

    fun h(format: Format?): Boolean

    fun m(format: Format?): Int
}

/** A subtitle parser: m0 parses a sample into timed cues; P0 tells how its cues replace earlier ones. */
interface SubtitleParser {
    /**
     * Reads only the length bytes starting at offset. Results go to output as they are produced
     * rather than being returned.
     */
    fun m0(data: ByteArray, offset: Int, length: Int, outputOptions: SubtitleOutputOptions, output: M2.ValueConsumer<CuesWithTiming>)

    fun P0(): Int
}

/** How a parser hands on its output. */
class SubtitleOutputOptions

/** Cues with their start and duration in microseconds. */
class CuesWithTiming(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: List<*>)
