package l8

/** The player, as the notification reads it: its current media item and its metadata. */
interface m0_2 {
    fun s(): Q_2?

    fun Y(): PlayerMetadata

    /** Whether the player offers a command now. */
    fun O(command: Int): Boolean

    /** The track-selection parameters. */
    fun Y0(): TrackParams

    fun J0(params: TrackParams)
}

/** A media item; tag is the holder its local configuration carries. */
open class Q_2(@JvmField val tag: Any?)

/** The player's metadata; e is the display title. */
class PlayerMetadata(@JvmField val e: CharSequence)
