/*
 * Describes function arguments and tags values that are sent to JavaScript.
 */
package bridge

import scope.FunctionScope

/** A function argument: the scope it is read in and its default. */
class ArgSpec(@JvmField val scope: FunctionScope, @JvmField val defaultValue: Any?)

/** A value handed to JavaScript with its type tag. */
data class BridgeCall(val type: Int, val value: Any?) {
    companion object {
        /**
         * Returns a new BridgeCall, typed Any? for Java callers.
         */
        @JvmStatic
        fun wrap(type: Int, value: Any?): Any? = BridgeCall(type, value)
    }
}
