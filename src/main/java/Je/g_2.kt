package Je

/** Reads names from the string table of the metadata. */
interface g_2 {
    fun getString(index: Int): String
}
