package q5

/** Asks the packager whether it runs, through client. */
class c_2(@JvmField val a: Bf.Client)
