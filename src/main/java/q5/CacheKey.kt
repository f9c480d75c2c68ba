package q5

/** A key of the image caches. */
interface CacheKey {
    /** Whether the key is of the image at uri. */
    fun a(uri: android.net.Uri): Boolean = false
}
