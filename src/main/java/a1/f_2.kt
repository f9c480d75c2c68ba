package a1

/** A visited node; q tells whether it takes part. */
class f_2(@JvmField var q: Boolean)
