package futures

import java.util.concurrent.CompletableFuture

/** A future that another future depends on. */
open class CancelableFuture : CompletableFuture<Any?>()
