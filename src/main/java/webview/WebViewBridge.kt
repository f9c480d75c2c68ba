package webview

/** The bridge that the page's JavaScript posts its messages to. */
class WebViewBridge(@JvmField val webView: AppWebView)
