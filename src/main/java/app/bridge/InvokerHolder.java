/*
 * Wraps one MethodInvoker in a final field set once.
 */
package app.bridge;

/**
 * Holds a MethodInvoker.
 */
public final class InvokerHolder {
    public final MethodInvoker invoker;
    public InvokerHolder(MethodInvoker invoker) { this.invoker = invoker; }
}
