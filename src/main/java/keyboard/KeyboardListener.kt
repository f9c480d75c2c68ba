/*
 * Keeps the latest keyboard state of one React view and turns it into event data for JavaScript.
 * getKeyboardHeight converts insets to dp, and createEventData packs a height together with the
 * stored duration and target.
 */
package keyboard

import android.view.View
import android.view.WindowInsets
import androidx.core.view.WindowInsetsAnimationCompat
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.ThemedReactContext

/** Follows the keyboard's insets animations of a React view and tells JavaScript of them. */
class KeyboardListener(@JvmField val view: View, @JvmField val reactContext: ThemedReactContext, @JvmField val surfaceId: Int, @JvmField val eventTarget: Int) {
    /** The latest window insets the view was given. */
    @JvmField var insets: WindowInsets? = null
    @JvmField var keyboardVisible = false
    @JvmField var keyboardHeight = 0.0
    @JvmField val skippedAnimations = HashSet<WindowInsetsAnimationCompat>()
    @JvmField var duration = 0
    @JvmField var pendingAnimation: WindowInsetsAnimationCompat? = null

    /** The keyboard's height in dp, from the given insets or else the latest. */
    fun getKeyboardHeight(given: WindowInsets?): Double {
        // With neither given nor stored insets, there is no keyboard, so the result is 0.0.
        val ime = (given ?: insets)?.getInsets(WindowInsets.Type.ime()) ?: return 0.0
        val nav = (given ?: insets)!!.getInsets(WindowInsets.Type.navigationBars())
        // Subtracting the navigation bar leaves only the keyboard above it, clamped at 0. For
        // example, ime bottom 900 px, nav 120 px and density 2.625 give 780 / 2.625 ≈ 297.1 dp.
        return maxOf(ime.bottom - nav.bottom, 0) / view.resources.displayMetrics.density.toDouble()
    }

    /**
     * False when no insets have been stored yet.
     */
    fun isKeyboardVisible() = insets?.isVisible(WindowInsets.Type.ime()) == true

    fun finishAnimation() {
        pendingAnimation = null
    }

    fun createEventData(height: Double): WritableMap = Arguments.createMap().apply {
        putDouble("height", height)
        putInt("duration", duration)
        putInt("target", eventTarget)
    }
}
