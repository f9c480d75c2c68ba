/*
 * Holds a draw alpha, and a scope whose resolve prefers the other scope's non-null key over its
 * own.
 */
package modifier

/** A draw modifier's settings. */
class ModifierConfig(val alpha: Float)

/** A scope with a focus key; resolving another scope gives its key, else this one's. */
class ScopeReceiver(val key: Any?) {
  fun resolve(other: ScopeReceiver): Any? = other.key ?: key
}
