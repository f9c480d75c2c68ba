package G0

/** Autofill of a composition. */
interface g_2

/** The autofill nodes of a composition, by id. */
class l {
    @JvmField val a = LinkedHashMap<Int, Any?>()
}
