/*
 * Holds static helpers for carousel snapping and for looking up names by index.
 */
package gc

object k_2 {
    /** Where item index of count snaps under strategy s: its start or end step, else the focal offset. */
    @JvmStatic
    fun L(s: j0.KeylineStrategy, index: Int, count: Int): Int = when {
        index < s.b.size -> s.b[index]
        // When b misses, the index is counted from the end: with count 10, index 8 reads c[1] and
        // index 9 reads c[0].
        count - 1 - index < s.c.size -> s.c[count - 1 - index]
        else -> s.a
    }

    /** The id of the class named at index. */
    @JvmStatic
    fun H(resolver: a4.LegacySplashScreen, index: Int) = Me.ClassId(resolver.getString(index))

    /** The name at index. */
    @JvmStatic
    fun J(resolver: Je.NameResolver, index: Int) = Me.DeclarationName(resolver.getString(index))
}
