/*
 * Single-method contract for loading emoji metadata, with results handed to a callback.
 */
package r2

/** Loads the emoji metadata and reports to callback. */
interface MetadataRepoLoader {
    fun a(callback: K2.EmojiMetadataLoadCallback)
}
