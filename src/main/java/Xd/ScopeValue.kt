package Xd

/** A value held in a scope. */
open class ScopeValue
