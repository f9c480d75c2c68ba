/*
 * Declares a menu that can report its root, which defaults to itself, and the callback told when a
 * menu's mode changes or an item is picked.
 */
package p

import android.view.Menu
import android.view.MenuItem

/** A menu that the app's menu callbacks are handed. */
interface MenuBuilder : Menu {
    /** The root menu: this one, unless it is a sub-menu. */
    fun k(): MenuBuilder = this
}

/** Told when a menu's mode changes (J) or an item is picked (v). */
interface MenuBuilderCallback {
    fun J(menu: MenuBuilder)

    fun v(menu: MenuBuilder, item: MenuItem): Boolean
}
