package pc

/** The promise a native method answers through. */
typealias l = bridge.Promise
