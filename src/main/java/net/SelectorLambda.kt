/*
 * An action whose invoke returns the chain's current interceptor; a null chain throws only when it
 * is invoked.
 */
package net

import functions.Action
import platform.InterceptorChain

/** Kind 13: reads the chain's interceptor. */
class SelectorLambda(@JvmField val kind: Int, private val chain: InterceptorChain?) : Action {
    override fun invoke(): Any? = chain!!.interceptor
}
