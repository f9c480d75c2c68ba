/*
 * Declares one call, m, that reads a ScopeValue from a given ValueScope.
 */
package h1

/** Reads a value through a scope. */
interface ScopeValueReader {
  fun m(value: ValueScope): Xd.ScopeValue
}
