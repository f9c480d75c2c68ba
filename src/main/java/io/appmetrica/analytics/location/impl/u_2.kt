// Stand-in for AppMetrica's location module (io.appmetrica.analytics.location.impl): reads a provider's last known location.
package io.appmetrica.analytics.location.impl

import android.location.LocationManager

class u_2(@JvmField val provider: String) {
    companion object {
        @JvmStatic
        fun a(source: u_2, manager: LocationManager): Any? = manager.getLastKnownLocation(source.provider)
    }
}
