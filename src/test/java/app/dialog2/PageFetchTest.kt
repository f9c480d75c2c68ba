package app.dialog2

import com.facebook.react.runtime.ReactHostImpl
import com.fenlara.app.MainActivity
import com.sun.net.httpserver.HttpServer
import expo.modules.kotlin.jni.PromiseImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

/** The app's module, as the React host makes it at start. */
fun fetchOwner() = (Robolectric.buildActivity(MainActivity::class.java).setup().get().reactHost as ReactHostImpl).modules["FetchOwner"] as FetchOwner

@RunWith(RobolectricTestRunner::class)
class PageFetchTest {
  private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
    createContext("/") { x ->
      val b = "<p>hi</p>".toByteArray()
      x.sendResponseHeaders(if (x.requestURI.path == "/page") 200 else 404, b.size.toLong())
      x.responseBody.use { it.write(b) }
    }
    start()
  }
  private val url = "http://127.0.0.1:${server.address.port}/"
  private val page = "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.5\"><p>hi</p>"

  @After
  fun stop() = server.stop(0)

  private fun call(function: String, vararg args: Any?): Any? {
    val p = PromiseImpl()
    fetchOwner().call(function, arrayOf(*args), p)
    repeat(500) { if (p.results.isEmpty()) Thread.sleep(10) }
    return p.results.single()
  }

  @Test
  fun fetchPageAnswersTheScaledPage() {
    assertEquals(page, call("fetchPage", url + "page", 1.5))
  }

  @Test
  fun fetchPageAltAnswersStatusAndPage() {
    assertEquals(mapOf("status" to 200, "html" to page), call("fetchPageAlt", url + "page", 1.5))
    assertEquals(mapOf("status" to 404, "html" to page), call("fetchPageAlt", url + "gone", 1.5))
  }

  @Test
  fun needsAUrlThenAScale() {
    assertTrue(call("fetchPage", url) is calls.FunctionCallException)
    assertTrue(call("fetchPageAlt", 1.0, 1.0) is calls.FunctionCallException)
  }
}
