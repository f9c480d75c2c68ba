/*
 * Adds nothing to FunctionWrapper; it only forwards its Function1.
 */
package app.bridge;

import kotlin.jvm.functions.Function1;

public final class CallbackConverter extends FunctionWrapper {
    public CallbackConverter(Function1 callbackHandler) {
        super(callbackHandler);
    }
}
