/*
 * Holds a search view's listeners and a guard that adds the back callback only while its flag is
 * false.
 */
package cb

import android.view.View

/** A search view: F0 hears a click on search, G0 takes over the back button while it is open. */
class CustomSearchView(@JvmField val G0: BackPressOverrider) {
  @JvmField var F0: View.OnClickListener? = null

  /** Hears the view close. */
  @JvmField var E0: q.OnCloseListener? = null
}

/** Takes over the back button once: d adds the back callback unless a says it is added. */
class BackPressOverrider(private val add: () -> Unit) {
  @JvmField var a = false

  /**
   * Clearing a lets the next call add the callback again.
   */
  fun d() {
    if (!a) {
      add()
      a = true
    }
  }

  /** The back callback added. */
  @JvmField var d: Any? = null
}
