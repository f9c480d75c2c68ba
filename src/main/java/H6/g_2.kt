package H6

/** A back-button callback; g removes it. */
open class g_2(private val remove: () -> Unit) {
    fun g() = remove()
}
