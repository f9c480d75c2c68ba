/*
 * Listens for telephony display-info changes and reports each one to the monitor as a network
 * type.
 */
package mediautil

import android.telephony.TelephonyCallback
import android.telephony.TelephonyDisplayInfo

/** Tells a 5G network under LTE apart from plain LTE, from the display info. */
class TelephonyNetworkCallback(@JvmField val kind: Int, @JvmField val monitor: NetworkMonitor) : TelephonyCallback(), TelephonyCallback.DisplayInfoListener {
    override fun onDisplayInfoChanged(info: TelephonyDisplayInfo) {
        val override = info.overrideNetworkType
        // Override types 3, 4 and 5 report 10 to the monitor; every other override type reports 5.
        monitor.updateNetworkType(if (override == 3 || override == 4 || override == 5) 10 else 5)
    }
}
