package w1

/** Maps offsets of the typed text to offsets of the shown text (z) and back (l). */
interface q_2 {
  fun z(originalChildIndex: Int): Int
  fun l(originalChildIndex: Int): Int
}
