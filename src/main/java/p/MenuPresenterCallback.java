/*
 * Declares the callbacks for a presenter that opens a sub-menu or closes menus.
 */
package p;

/** Hears a menu presenter open a sub-menu (B) and close a menu (e). */
public interface MenuPresenterCallback {
  boolean B(MenuBuilder menu);

  void e(MenuBuilder menu, boolean allMenusAreClosing);
}
