package k

/** A panel of a window: a is its feature id, h its menu, o whether it is open. */
class v_2(@JvmField val a: Int) {
  @JvmField var h: p.l? = null
  @JvmField var o = false
}
