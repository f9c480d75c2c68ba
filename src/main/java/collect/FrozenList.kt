/*
 * Names an immutable list type and gives access to its builder.
 */
package collect

typealias FrozenList = ta.ImmutableList<*>

object FrozenLists {
    @JvmStatic
    fun newBuilder() = ta.ImmutableListBuilder.q()
}
