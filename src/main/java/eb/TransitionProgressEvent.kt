package eb

import events.ViewUpdate

/** A screen's transition progress: surface a, view b, progress c, closing d, going forward e, state f. */
class TransitionProgressEvent(
  @JvmField val a: Int,
  @JvmField val b: Int,
  @JvmField val c: Float,
  @JvmField val d: Boolean,
  @JvmField val e: Boolean,
  @JvmField val f: Short,
) : ViewUpdate()
