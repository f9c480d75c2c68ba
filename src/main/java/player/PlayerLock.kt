package player

/** The counters of a renderer's decoder, read under their own lock. */
class PlayerLock
