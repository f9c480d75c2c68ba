package d1

object a_2 {
  @JvmStatic
  fun b(message: String): Nothing = throw IllegalArgumentException(message)
}
