/*
 * Adapts a support action mode to the framework ActionMode API: the wrapper reads and writes the
 * support mode's fields, and the callback wrapper reuses one wrapper per support mode so the
 * framework sees the same ActionMode each time.
 */
package supportmode

import android.content.Context
import android.view.ActionMode
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import containers.SimpleMap

/** An action mode of the support library: its title, subtitle, custom view and menu. */
open class SupportActionMode(@JvmField val menu: Menu) {
    @JvmField var title: CharSequence? = null
    @JvmField var subtitle: CharSequence? = null
    @JvmField var customView: View? = null
    @JvmField var finished = false
}

/** A framework ActionMode over a support one. */
class ActionModeWrapper(private val context: Context, @JvmField val mode: SupportActionMode) : ActionMode() {
    override fun setTitle(title: CharSequence?) { mode.title = title }
    /**
     * Resolves the string through context at call time and stores the resulting text.
     */
    override fun setTitle(resId: Int) { mode.title = context.getString(resId) }
    override fun setSubtitle(subtitle: CharSequence?) { mode.subtitle = subtitle }
    override fun setSubtitle(resId: Int) { mode.subtitle = context.getString(resId) }
    override fun setCustomView(view: View?) { mode.customView = view }
    /**
     * Does nothing, so there is no menu refresh here.
     */
    override fun invalidate() {}
    /**
     * Only marks the support mode finished; nothing else is torn down here.
     */
    override fun finish() { mode.finished = true }
    override fun getMenu() = mode.menu
    override fun getTitle() = mode.title
    override fun getSubtitle() = mode.subtitle
    override fun getCustomView() = mode.customView
    /**
     * Returns a new inflater on every call, bound to the wrapper's context.
     */
    override fun getMenuInflater() = MenuInflater(context)
}

/** Passes a support action mode's events to a framework callback, with one wrapper kept per mode and per menu. */
class CallbackWrapper(@JvmField val context: Context, @JvmField val wrappedCallback: ActionMode.Callback) {
    @JvmField val menus = SimpleMap<Any?, Any?>(0)
    private val modes = ArrayList<ActionModeWrapper>()

    /**
     * Searches linearly by identity; on a miss it creates the wrapper and stores it, so later
     * calls for the same mode return that wrapper.
     */
    fun getActionModeWrapper(mode: SupportActionMode): ActionMode =
        modes.firstOrNull { it.mode === mode } ?: ActionModeWrapper(context, mode).also { modes.add(it) }
}
