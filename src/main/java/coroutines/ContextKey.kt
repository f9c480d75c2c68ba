/*
 * The private constructor leaves INSTANCE as the only ContextKey, and it is matched by identity.
 */
package coroutines

class ContextKey private constructor() {
    companion object {
        /** The key of the interceptor element. */
        @JvmField
        val INSTANCE = ContextKey()
    }
}
