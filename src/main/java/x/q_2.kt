package x

/** An indexed getter. */
interface q_2 {
  fun get(index: Int): A_2
}
