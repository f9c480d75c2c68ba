/*
 * Exposes the default saver as the auto saver for saveable state.
 */
package autosave

import saveable.SaverOps
import saveable.defaultSaver

object SaveableCompositionLocals {
    /** The saver that stores a value as it is, for values the registry can hold directly. */
    @JvmField
    val autoSaver: SaverOps = defaultSaver
}
