package p;

/** Hears a menu presenter open a sub-menu (B) and close a menu (e). */
public interface w_2 {
  boolean B(l menu);

  void e(l menu, boolean allMenusAreClosing);
}
