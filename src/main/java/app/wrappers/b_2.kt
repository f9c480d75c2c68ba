package app.wrappers

/** Tracks a pointer's velocity: b along x, c along y. */
class b_2 {
  @JvmField var b: Any? = d_2()
  @JvmField var c: Any? = d_2()
}
