/*
 * Dismisses a header's fragment, and does nothing when there is none.
 */
package cb

/** A screen's header; its back button dismisses the screen's fragment. */
class ScreenHeader(@JvmField val fragment: ScreenStackFragment?) {
  companion object {
    @JvmStatic
    fun a(header: ScreenHeader) {
      header.fragment?.f0()
    }
  }
}
