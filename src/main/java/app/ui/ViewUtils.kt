/*
 * Lookups against a view, a window or a system service. Those that go through the current activity
 * return null or 0 when no activity or window exists. getWindowBounds alone uses shared state: the
 * locationInWindow buffer.
 */
package app.ui

import android.app.UiModeManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.Build
import android.view.ViewGroup
import androidx.core.view.WindowInsetsAnimationCompat
import com.facebook.react.bridge.ReactContext
import views.MeasuredView

/**
 * Every getWindowBounds call shares and overwrites this buffer, so it is read right after being
 * filled.
 */
val locationInWindow = IntArray(2)

fun getWindowBounds(view: MeasuredView, outRect: Rect) {
    if (!view.isAttachedToWindow) {
        return
    }
    // Starts from the view's size at the origin, then shifts by its window position. For example,
    // a 100x50 view at (20, 30) gives (20, 30, 120, 80). A detached view leaves outRect unchanged.
    outRect.set(0, 0, view.width, view.height)
    view.getLocationInWindow(locationInWindow)
    outRect.offset(locationInWindow[0], locationInWindow[1])
}

fun findRootContentView(context: ReactContext): ViewGroup? {
    return context.currentActivity?.window?.decorView?.rootView?.findViewById(2131361859)
}

fun pxToDp(px: Float): Double {
    // Uses the system display density, not that of a view's context. At density 2.75, 275 px gives
    // 100.0.
    val density = Resources.getSystem().displayMetrics.density
    return (px / density).toDouble()
}

fun getSoftInputMode(context: ReactContext): Int {
    return context.currentActivity?.window?.attributes?.softInputMode ?: 0
}

fun isImeVisible(insets: WindowInsetsAnimationCompat) =
    (insets.a.d() and 8) != 0

fun isSystemDarkMode(context: Context) =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        uiModeManager?.nightMode == UiModeManager.MODE_NIGHT_YES
    } else {
        false
    }
