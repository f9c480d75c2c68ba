package collect

typealias FrozenList = ta.x0_2<*>

object FrozenLists {
    @JvmStatic
    fun newBuilder() = ta.M_2.q()
}
