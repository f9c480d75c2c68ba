package app.clicks

/** A track list of a control view. */
class g_2(@JvmField val g: s_2)
