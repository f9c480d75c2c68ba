/*
 * Wraps the toolbar once at construction and keeps the window callback for its menu events.
 */
package k

import android.view.Window
import androidx.appcompat.widget.Toolbar

/** An action bar drawn by a toolbar (b.a), reporting menu events to the window callback c. */
class ToolbarActionBar(toolbar: Toolbar, @JvmField val c: Window.Callback) {
    @JvmField val b = ToolbarWrapper(toolbar)
}

class ToolbarWrapper(@JvmField val a: Toolbar)
