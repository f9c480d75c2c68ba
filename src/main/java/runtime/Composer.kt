/*
 * Minimal composer contract: recording side effects to run later.
 */
package runtime

import callbacks.Producer

/** What a composable receives to compose through: side effects are recorded and run once the pass is applied. */
interface Composer {
    fun recordSideEffect(effect: Producer)
}
