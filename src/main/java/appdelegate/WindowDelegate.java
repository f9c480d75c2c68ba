/*
 * Holds one window's action-mode state, which DelegateCallback clears when the mode's fade ends.
 */
package appdelegate;

import android.view.View;
import android.view.Window;
import androidx.core.view.ViewPropertyAnimatorCompat;

/** A window's delegate: its decor, the action mode it shows and the views and animation of that mode. */
public class WindowDelegate {
    public final Window window;
    public final View subDecor;
    public Object actionModePopup;
    public View actionModeView;
    public ViewPropertyAnimatorCompat fadeAnim;
    public Object actionMode;
    /** Whether back presses go to the delegate, to end its action mode. */
    public boolean handlesBack;

    /**
     * When run, shows the action-mode view if one is set, and does nothing otherwise.
     */
    public final Runnable showActionModePopup = () -> {
        if (actionModeView != null) actionModeView.setVisibility(View.VISIBLE);
    };

    public WindowDelegate(Window window, View subDecor) {
        this.window = window;
        this.subDecor = subDecor;
    }

    /**
     * handlesBack does not follow actionMode by itself, so call this after each change to
     * actionMode.
     */
    public void refreshState() {
        handlesBack = actionMode != null;
    }
}
