/*
 * Runs as the suspend body of a fetch: opens the URL, reads the whole body as text and puts a
 * viewport meta tag before it. A scale of 1.5, for example, gives initial-scale=1.5 ahead of the
 * HTML.
 */
package app.dialog2

import kotlinx.coroutines.CoroutineScope
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.Continuation

/**
 * Fetches the page at url and sets its viewport scale. functionId 0 answers the page's HTML; functionId 1 answers
 * a map of the HTTP status and that HTML.
 */
class PageFetchSuspend(
  private val dispatch: FetchOwner,
  private val url: String,
  private val viewportScale: Double,
  private val completion: Continuation<*>?,
  private val functionId: Int,
) : suspend (CoroutineScope) -> Any? {
  override suspend fun invoke(p1: CoroutineScope): Any? {
    val connection = URL(url).openConnection() as HttpURLConnection
    try {
      // For status 400 and up it reads errorStream, since inputStream throws IOException for those
      // codes; reading responseCode also opens the connection.
      val html = "<meta name=\"viewport\" content=\"width=device-width, initial-scale=$viewportScale\">" +
        (if (connection.responseCode >= 400) connection.errorStream else connection.inputStream).bufferedReader().use { it.readText() }
      return if (functionId == 0) html else mapOf("status" to connection.responseCode, "html" to html)
    } finally {
      // Runs whether the read succeeded or threw.
      connection.disconnect()
    }
  }
}
