package n9

/** An event handed to each listener. */
interface f_2 {
    fun invoke(listener: Any?)
}
