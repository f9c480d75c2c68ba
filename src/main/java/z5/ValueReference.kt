package z5

/** A reference to a cached value. */
typealias ValueReference = n6.ValueRef
