package A4

object e_2 {
    @JvmStatic
    fun e(message: String): Throwable = IllegalStateException(message)
}
