/*
 * Defers an effect by adding it to the composer's side-effect list.
 */
package runtime

import callbacks.Producer

object Effects {
    /** Runs [effect] after the current composition pass is applied. */
    fun sideEffect(effect: Producer, composer: Composer) {
        composer.recordSideEffect(effect)
    }
}
