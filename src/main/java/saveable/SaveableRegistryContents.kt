/*
 * Copies the given saved values into an ordered mutable map and starts with an empty RegistryMap.
 */
package saveable

/** The saved state of several screens: what each saved last, and the registry of each one shown. */
class SaveableRegistryContents(savedValues: Map<Any?, Any?>) {
    @JvmField
    val savedValues: MutableMap<Any?, Any?> = LinkedHashMap(savedValues)

    @JvmField
    val registries = RegistryMap()
}
