package source

/** A load's source: its URI. */
class LoadInfo(@JvmField val uri: String)
