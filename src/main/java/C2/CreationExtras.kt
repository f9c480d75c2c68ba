/*
 * Keyed extras for view-model factories; the mutable form starts from another's entries.
 */
package C2

/** Extras handed to a view-model factory. */
open class CreationExtras {
    @JvmField val a: MutableMap<Any?, Any?> = LinkedHashMap()
}

/** Extras that start as a copy of others and can be added to. */
class MutableCreationExtras(initial: CreationExtras) : CreationExtras() {
    init {
        // Entries are copied once, so later changes to initial do not show here.
        a.putAll(initial.a)
    }
}
