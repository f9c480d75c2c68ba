package callbacks

/** A function of no arguments that produces a value: an initializer, or a side effect to run. */
typealias Producer = () -> Any?
