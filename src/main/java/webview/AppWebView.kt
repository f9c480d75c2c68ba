/*
 * A WebView that appends each posted message, paired with its URL, to a list in arrival order.
 */
package webview

import android.content.Context
import android.webkit.WebView

/** The app's web view: keeps the messages its page posts, each with the page's URL. */
class AppWebView(context: Context) : WebView(context) {
    val messages = ArrayList<Pair<String, String?>>()

    fun onMessage(message: String, url: String?) {
        messages += message to url
    }
}
