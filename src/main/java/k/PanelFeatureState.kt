/*
 * Holds one panel's id, menu and open flag; a new panel starts closed with no menu.
 */
package k

/** A panel of a window: a is its feature id, h its menu, o whether it is open. */
class PanelFeatureState(@JvmField val a: Int) {
  @JvmField var h: p.MenuBuilder? = null
  @JvmField var o = false
}
