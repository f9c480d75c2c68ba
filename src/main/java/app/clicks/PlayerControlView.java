/*
 * A frame layout that keeps a player control view's state in public fields and shows lists in one
 * popup window, moved under a new anchor each time e runs.
 */
package app.clicks;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import l8.PlayerEngine;

/** A player's control view: full-screen state, the player, and the settings window with its lists. */
public class PlayerControlView extends FrameLayout {
  public boolean M0;
  public PlayerEngine K0;
  public final Settings m = new Settings();
  public final PopupWindow r;
  public View G;
  public Object n;
  public Object p;
  /** The list the settings window shows. */
  public Object shown;

  public PlayerControlView(Context context) {
    super(context);
    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for width and height; true makes the window
    // focusable.
    r = new PopupWindow(new FrameLayout(context), -2, -2, true);
  }

  /** Sets the full-screen state. */
  public void o(boolean fullScreen) {
    M0 = fullScreen;
  }

  /** Shows a list in the settings window under the anchor. */
  public void e(Object adapter, View anchor) {
    shown = adapter;
    // showAsDropDown returns without moving a window already showing, so dismissing first lets it
    // reopen under the new anchor.
    r.dismiss();
    r.showAsDropDown(anchor);
  }

  /** The settings list: the text under each row. */
  public static final class Settings {
    /**
     * Fixed at two slots; an index outside 0 to 1 throws ArrayIndexOutOfBoundsException.
     */
    public final String[] e = new String[2];
  }
}
