package z7

/** Where the packager runs: host and port. */
class PackagerConnectionSettings(@JvmField val a: String)
