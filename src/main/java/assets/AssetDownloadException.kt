/*
 * A failed asset download that keeps its underlying exception as the cause.
 */
package assets

class AssetDownloadException(message: String, cause: Exception) : Exception(message, cause)
