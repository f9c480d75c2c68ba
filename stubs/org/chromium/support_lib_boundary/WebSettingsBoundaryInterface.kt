// Stand-in for AndroidX WebKit's boundary interface to the WebView's settings (org.chromium.support_lib_boundary).
package org.chromium.support_lib_boundary

interface WebSettingsBoundaryInterface {
    fun setForceDark(forceDark: Int)

    fun setForceDarkBehavior(forceDarkBehavior: Int)

    fun setPaymentRequestEnabled(enabled: Boolean)
}
