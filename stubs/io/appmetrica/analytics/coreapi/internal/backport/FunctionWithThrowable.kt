// Stand-in for AppMetrica (io.appmetrica.analytics core API): a function that may throw.
package io.appmetrica.analytics.coreapi.internal.backport

interface FunctionWithThrowable<I, O> {
    @Throws(Throwable::class)
    fun apply(input: I): O
}
