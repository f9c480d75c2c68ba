package z7

/** Where the packager runs: host and port. */
class b_2(@JvmField val a: String)
