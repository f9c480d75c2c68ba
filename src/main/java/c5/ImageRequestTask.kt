/*
 * Runs one image load as a coroutine body and hands the result on.
 */
package c5

import kotlinx.coroutines.CoroutineScope

/** Runs one image request on its loader and hands a decoded image to the request's target. */
class ImageRequestTask(
    private val loader: x4.ImageLoader,
    private val request: G4.ImageRequest,
    private val completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null image or a null target leaves the request unanswered.
        loader.load(request)?.let { request.target?.onSuccess(it) }
    }
}
