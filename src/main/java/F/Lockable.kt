/*
 * Anything that is locked and later unlocked by explicit calls.
 */
package F

interface Lockable {
    fun lock()

    fun unlock()
}
