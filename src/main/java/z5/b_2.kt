package z5

/** A reference to a cached value. */
typealias b_2 = n6.ValueRef
