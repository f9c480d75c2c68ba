/*
 * Looks a key up in a scope's map and falls back to the key's own default, a.
 */
package h1

object ScopeValueLookup {
  /** The value [scope] holds for [key], else the key's default. */
  @JvmStatic
  fun c(scope: ValueScope, key: Fc.ScopeKey): Xd.ScopeValue = scope.a[key] ?: key.a
}
