/*
 * Subclasses handle the two outcomes of an emoji load: metadata or an error.
 */
package K2

/** Told when the emoji metadata has loaded, or why it failed. */
abstract class EmojiMetadataLoadCallback {
    abstract fun onLoaded(metadata: Any)

    abstract fun onFailed(error: Throwable)
}
