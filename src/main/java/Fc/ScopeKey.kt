package Fc

/** A key of a scope's values; a is its default value. */
class ScopeKey(@JvmField val a: Xd.ScopeValue)
