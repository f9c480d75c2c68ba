package config

/** A value read when it is asked for. */
class ValueWrapper(@JvmField val supplier: () -> Any?)
