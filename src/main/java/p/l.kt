package p

import android.view.Menu
import android.view.MenuItem

/** A menu that the app's menu callbacks are handed. */
interface l : Menu

/** Told when a menu's mode changes (J) or an item is picked (v). */
interface j_2 {
    fun J(menu: l)

    fun v(menu: l, item: MenuItem): Boolean
}
