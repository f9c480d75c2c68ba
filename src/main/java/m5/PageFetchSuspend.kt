/*
 * Passes a key through a function and stores what the function returns in a FetchResult.
 * PageFetchSuspend.fetch writes into the result passed to it, while
 * LocalSaveableStateRegistry.load writes into its own result field. Both read the key from the
 * config argument rather than the field, neither calls its listener or sets error, and an
 * exception from the function reaches the caller.
 */
package m5

/** What a fetch or load gave: its value, or the error it failed with. */
class FetchResult {
    @JvmField var value: Any? = null
    @JvmField var error: Exception? = null
}

fun interface FetchListener {
    fun onFetched(result: FetchResult)
}

fun interface LoadListener {
    fun onLoaded(result: FetchResult)
}

class FetchConfig(@JvmField val key: String, @JvmField val listener: FetchListener?)

class LoadConfig(@JvmField val key: String, @JvmField val listener: LoadListener?)

/** Fetches a page by its key through the fetcher. */
class PageFetchSuspend(@JvmField val config: FetchConfig, private val fetcher: (String) -> Any?) {
    @JvmField val result = FetchResult()

    fun fetch(config: FetchConfig, result: FetchResult) {
        result.value = fetcher(config.key)
    }
}

/** Loads saved state by its key through the loader. */
class LocalSaveableStateRegistry(@JvmField val config: LoadConfig, private val loader: (String) -> Any?) {
    @JvmField val result = FetchResult()

    fun load(config: LoadConfig) {
        result.value = loader(config.key)
    }
}
