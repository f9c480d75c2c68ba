/*
 * A fun interface, so a lambda taking spec, options and a continuation can serve as a
 * RequestRunner.
 */
package dispatch

import builders.SpecWrapper
import kotlin.coroutines.Continuation
import options.DefaultOptions

/** Executes a request; its answer, or COROUTINE_SUSPENDED. */
fun interface RequestRunner {
    fun execute(spec: SpecWrapper, options: DefaultOptions, cont: Continuation<Any?>): Any?
}
