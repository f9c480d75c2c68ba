package app.dialog;

import app.dispatch.DismissTask;
import app.keyboard.KeyboardListener;
import app.keyboard.SaveHolder;
import app.widgets.AnchorView;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final KeyboardListener dialogHost;
    public final AnchorView anchorView;
    public final PageFetchSuspend sheet;

    public DismissListener(KeyboardListener keyboardlistener, AnchorView anchor, PageFetchSuspend cl) {
        this.dialogHost = keyboardlistener;
        this.anchorView = anchor;
        this.sheet = cl;
    }

    /**
     * Tears down dialog state in order: it clears the host's views and active view, and
     * unregisters the focus listeners from the host view and the saved view. It then detaches the
     * anchor from its parent and posts a DismissTask for the sheet.
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {
        ViewGroup parent6;
        KeyboardListener b = this.dialogHost;

        b.setViews(null, null);

        b.activeView = null;
        b.hostView.getViewTreeObserver().removeOnGlobalFocusChangeListener(b.focusListener);

        SaveHolder saveHolder = b.saveHolder;
        // The saved view is optional, so its listener is removed only when a SaveHolder exists.
        if (saveHolder != null) {
            saveHolder.view.getViewTreeObserver().removeOnGlobalFocusChangeListener(saveHolder.focusListener);
        }

        // Detach the anchor view from its parent, if it still has one.
        ViewParent parent = this.anchorView.getParent();
        // The instanceof check also covers a null parent, so an anchor that is already detached is
        // left alone.
        if (parent instanceof ViewGroup) {
            parent6 = (ViewGroup) parent;
        } else {
            parent6 = null;
        }
        if (parent6 != null) {
            parent6.removeView(this.anchorView);
        }

        PageFetchSuspend cl = this.sheet;
        // Posted rather than run directly, so the task runs later, after this callback returns.
        cl.target.post(new DismissTask(18, cl));
    }
}
