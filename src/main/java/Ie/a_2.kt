package Ie

/** The version of the metadata. */
class a_2(@JvmField val a: IntArray)
