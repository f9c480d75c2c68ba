package q5

/** Asks the packager whether it runs, through client. */
class PackagerStatusCheck(@JvmField val a: Bf.Client)
