package app.blur;

import app.views.BaseViewGroup;

import android.content.Context;

/**
 * View whose layout passes are no-ops.
 */
public final class NoLayoutView extends BaseViewGroup {

    /**
     * Because requestLayout is suppressed, changes to children never start a layout pass from
     * here.
     */
    public NoLayoutView(Context ctx) {
        super(ctx);
    }

    /** Skips laying out children. */
    @Override public final void onLayout(boolean changed, int l, int t, int r, int b) { /* intentionally empty */ }

    /** Ignores layout requests. */
    @Override public final void requestLayout() { /* intentionally empty */ }
}
