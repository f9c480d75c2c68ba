/*
 * Holds a stream's caption outputs and aliases a track group type.
 */
package tracks

import captions.CaptionOutput

/** The caption outputs of a stream. */
class SessionHolder(@JvmField val outputs: Array<CaptionOutput>)

typealias TrackGroupInfo = J2.TrackGroup
