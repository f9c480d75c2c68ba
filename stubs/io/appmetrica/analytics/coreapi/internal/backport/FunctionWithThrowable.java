// Stand-in for AppMetrica (io.appmetrica.analytics core API): a function that may throw. Java, so that Kotlin
// implementations may take its input as nullable or not.
package io.appmetrica.analytics.coreapi.internal.backport;

public interface FunctionWithThrowable<I, O> {
    O apply(I input) throws Throwable;
}
