package compose

import animation.AnimationAction

/** A composable block under its key. */
class ComposeAction(val block: AnimationAction, val tracked: Boolean, val key: Int)
