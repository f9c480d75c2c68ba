// Stand-in for AppMetrica's location module (io.appmetrica.analytics.location.impl): reads a provider's last known location.
package io.appmetrica.analytics.location.impl

import android.location.LocationManager

class LastKnownLocationSource(@JvmField val provider: String) {
    companion object {
        /**
         * Returns the manager's cached fix for the provider, or null if it has none. Without
         * location permission the platform throws SecurityException.
         */
        @JvmStatic
        fun a(source: LastKnownLocationSource, manager: LocationManager): Any? = manager.getLastKnownLocation(source.provider)
    }
}
