// Stand-in for AppMetrica (io.appmetrica.analytics core API): told when the activation barrier's wait ends.
package io.appmetrica.analytics.coreapi.internal.servicecomponents

interface ActivationBarrierCallback {
    fun onWaitFinished()
}
