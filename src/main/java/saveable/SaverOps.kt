/*
 * Implements Saver by delegating save to a two-argument function given scope and value, and
 * restore to a one-argument one; kind is only stored.
 */
package saveable

/** A Saver made of a save function (scope, value) and a restore function. */
class SaverOps(
    @JvmField val saveFunction: Function2<Any?, Any?, Any?>,
    @JvmField val kind: Int,
    @JvmField val restoreFunction: Function1<Any?, Any?>,
) : Saver<Any?, Any> {
    override fun save(scope: SaveHolder, value: Any?): Any? = saveFunction.invoke(scope, value)

    override fun restore(value: Any): Any? = restoreFunction.invoke(value)
}
