/*
 * Owns one buffered channel that carries a single back gesture's progress events.
 */
package progress

import channels.BufferedMessageChannel

/** One back gesture: its progress events arrive in [channel], which closes when the gesture ends. */
class ProgressSource {
    @JvmField
    val channel = BufferedMessageChannel()
}
