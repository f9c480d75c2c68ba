package app.dialog2

import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.net.InetSocketAddress

class PageFetchTest {
  private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
    createContext("/page") { x ->
      val b = "<p>hi</p>".toByteArray()
      x.sendResponseHeaders(200, b.size.toLong())
      x.responseBody.use { it.write(b) }
    }
    start()
  }
  private val url = "http://127.0.0.1:${server.address.port}/page"
  private val page = "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.5\"><p>hi</p>"

  @After
  fun stop() = server.stop(0)

  @Test
  fun fetchPageAnswersTheScaledPage() = runBlocking {
    assertEquals(page, FetchOwner().fetchPage(arrayOf(url, 1.5f)))
  }

  @Test
  fun fetchPageAltAnswersStatusAndPage() = runBlocking {
    assertEquals(mapOf("status" to 200, "html" to page), FetchOwner().fetchPageAlt(arrayOf(url, 1.5)))
  }

  @Test
  fun needsAUrlThenAScale() = runBlocking {
    assert(runCatching { FetchOwner().fetchPage(arrayOf(url)) }.exceptionOrNull() is ArrayIndexOutOfBoundsException)
    assert(runCatching { FetchOwner().fetchPageAlt(arrayOf(1, 1)) }.exceptionOrNull() is ClassCastException)
  }
}
