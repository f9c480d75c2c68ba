/*
 * Contract pairing a single-argument conversion with its ReturnType.
 */
package app.bridge;

import app.types.ReturnType;

public interface MethodInvoker {
    Object convert(Object arg);

    /** Expected return type. */
    ReturnType getReturnType();
}
