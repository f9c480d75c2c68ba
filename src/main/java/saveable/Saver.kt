/*
 * Two-way conversion contract; save gets the holder as its scope and may return null.
 */
package saveable

/** Turns a value into one that a registry can store, and back. */
interface Saver<Original, Saveable : Any> {
    fun save(scope: SaveHolder, value: Original): Saveable?

    fun restore(value: Saveable): Original?
}
