package h1

/** Reads a value through a scope. */
interface V0_2 {
  fun m(value: a_2): Xd.a_2
}
