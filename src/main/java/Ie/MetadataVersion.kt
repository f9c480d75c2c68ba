package Ie

/** The version of the metadata. */
class MetadataVersion(@JvmField val a: IntArray)
