/*
 * Adds nothing to FunctionWrapper; it only forwards its Function1.
 */
package app.bridge;

import kotlin.jvm.functions.Function1;

public final class BlockConverter extends FunctionWrapper {
    public BlockConverter(Function1 closureUnwrapper) {
        super(closureUnwrapper);
    }
}
