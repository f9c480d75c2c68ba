/*
 * Two function objects read the holder's owner as a map of enum entries keyed by name.
 */
package Ae

/** Finds an enum entry's proto by name among the holder's entries (kind 11). */
class EnumEntryByName(private val holder: app.dispatch.MultiHolder, private val kind: Int, private val descriptor: bf.DeserializedClassDescriptor) : (Any?) -> Any? {
    /**
     * A name with no entry gives null; an owner that is not a Map throws ClassCastException.
     */
    override fun invoke(name: Any?): Any? = (holder.owner as Map<*, *>)[name]
}

/** The names of the holder's enum entries (kind 9). */
class EnumEntryNames(private val kind: Int, private val holder: app.dispatch.MultiHolder) : () -> Any? {
    override fun invoke(): Any? = (holder.owner as Map<*, *>).keys.toSet()
}
