package cb

/** A screen's header; its back button dismisses the screen's fragment. */
class M_2(@JvmField val fragment: K_2?) {
  companion object {
    @JvmStatic
    fun a(header: M_2) {
      header.fragment?.f0()
    }
  }
}
