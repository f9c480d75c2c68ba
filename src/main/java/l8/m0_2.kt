package l8

/** A player: which commands it offers, and its track-selection parameters. */
interface m0_2 {
  fun O(command: Int): Boolean

  fun Y0(): TrackParams

  fun J0(params: TrackParams)
}
