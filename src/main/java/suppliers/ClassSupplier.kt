package suppliers

/** The same lazy type supplier as functions.ClassSupplier. */
typealias ClassSupplier = functions.ClassSupplier
