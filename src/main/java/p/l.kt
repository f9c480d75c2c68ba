package p

import android.view.Menu
import android.view.MenuItem

/** A menu that the app's menu callbacks are handed. */
interface l : Menu {
    /** The root menu: this one, unless it is a sub-menu. */
    fun k(): l = this
}

/** Told when a menu's mode changes (J) or an item is picked (v). */
interface j_2 {
    fun J(menu: l)

    fun v(menu: l, item: MenuItem): Boolean
}
