/*
 * Tracks a window's panels and forwards panel-closed reports to the window callback unless the
 * delegate is destroyed.
 */
package k

import android.view.Menu
import android.view.Window

/** The app-compat part of an activity in its window: F is whether it has an action bar, k0 whether it is destroyed, L its panels. */
class AppCompatDelegateImpl(@JvmField val window: Window) {
  @JvmField var F = false
  @JvmField var k0 = false
  @JvmField var L: Array<PanelFeatureState?>? = null

  /** Reports an open [panel] closed; [menu] defaults to the panel's. */
  fun p(featureId: Int, panel: PanelFeatureState?, menu: Menu?) {
    // A panel already marked closed is not reported again; a null panel skips this check.
    if (panel != null && !panel.o) return
    if (!k0) window.callback?.onPanelClosed(featureId, menu ?: panel?.h)
  }

  /** Closes [panel], reporting it when it was open and [doCallback]. */
  fun r(panel: PanelFeatureState, doCallback: Boolean) {
    // Must report before clearing o, because p returns early for a panel already marked closed.
    if (panel.o && doCallback) p(panel.a, panel, null)
    panel.o = false
  }
}
