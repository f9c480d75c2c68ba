package coroutines

/** The element under [ContextKey.INSTANCE], which intercepts continuations; it stays outermost in a context. */
interface ContextElement : CoroutineElement
