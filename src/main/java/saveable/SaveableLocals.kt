/*
 * Defines the static composition local that hands rememberSaveable its registry, null by default.
 */
package saveable

import androidx.compose.runtime.staticCompositionLocalOf

object SaveableLocals {
    /** The registry that saves and restores the values of rememberSaveable; none by default. */
    @JvmField
    val localRegistry = staticCompositionLocalOf<SaveableRegistryEntry?> { null }
}
