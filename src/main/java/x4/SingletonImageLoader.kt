/*
 * Keeps one process-wide ImageLoader, built on the first call to a from the application context
 * when there is one, and decodes images through it; load reads and decodes the whole image on the
 * calling thread.
 */
package x4

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object SingletonImageLoader {
    @Volatile private var loader: ImageLoader? = null

    /** The one image loader of the application. */
    @JvmStatic
    fun a(context: Context): ImageLoader =
        synchronized(this) { loader ?: ImageLoader(context.applicationContext ?: context).also { loader = it } }
}

/** Loads images off the main thread, in its own scope c. */
class ImageLoader(private val context: Context) {
    @JvmField val c = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Decodes the image at the request's address, sending its headers to http(s) servers. */
    fun load(request: G4.ImageRequest): Bitmap? {
        val uri = Uri.parse(request.data.toString())
        // Only http and https go over the network; every other scheme goes through the content
        // resolver.
        val input = if (uri.scheme == "http" || uri.scheme == "https") {
            URL(uri.toString()).openConnection().apply {
                request.headers?.forEach { (k, v) -> setRequestProperty(k.toString(), v.toString()) }
            }.getInputStream()
        } else {
            context.contentResolver.openInputStream(uri)
        }
        // A null stream gives null, use closes the stream even if decoding throws, and data that
        // does not decode also gives null.
        return input?.use { BitmapFactory.decodeStream(it) }
    }
}
