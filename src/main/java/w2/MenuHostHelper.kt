/*
 * Keeps menu providers in a copy-on-write list, so iteration tolerates concurrent changes.
 */
package w2

import java.util.concurrent.CopyOnWriteArrayList

/** The menu providers of a menu host, c. */
class MenuHostHelper {
  @JvmField val c = CopyOnWriteArrayList<MenuProvider>()
}
