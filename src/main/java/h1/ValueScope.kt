/*
 * Backs a scope with a plain HashMap, which ScopeValueLookup reads with a fallback.
 */
package h1

/** A scope holding values by key. */
open class ValueScope {
  @JvmField val a = HashMap<Fc.ScopeKey, Xd.ScopeValue>()
}
