package owners

/** Owns the player's audio output; controller is its controller. */
class PlayerOwner(@JvmField val controller: Any?)
