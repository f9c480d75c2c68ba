/*
 * Two suspend entry points unpack a URL and a numeric viewport scale from an untyped argument
 * array and run PageFetchSuspend on the IO dispatcher. They differ only in the functionId they
 * pass.
 */
package app.dialog2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FetchOwner.fetchPage(arguments: Array<Any>): Any? {
	// Throws ClassCastException if the first argument is not a String, and an index exception if
	// fewer than two arguments arrive.
	val url = arguments[0] as String
	// Any Number is accepted, so an Int 2 becomes 2.0.
	val viewportScale = (arguments[1] as Number).toDouble()

	// The fetch runs on the IO dispatcher; functionId 0 distinguishes this from fetchPageAlt.
	return withContext(Dispatchers.IO, PageFetchSuspend(
		dispatch = this,
		url = url,
		viewportScale = viewportScale,
		completion = null,
		functionId = 0
	))
}

suspend fun FetchOwner.fetchPageAlt(arguments: Array<Any>): Any? {
    val url = arguments[0] as String
	val viewportScale = (arguments[1] as Number).toDouble()

	return withContext(Dispatchers.IO, PageFetchSuspend(
		dispatch = this,
		url = url,
		viewportScale = viewportScale,
		completion = null,
		functionId = 1
	))
}
