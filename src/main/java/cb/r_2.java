package cb;

import android.content.Context;
import android.view.ViewGroup;

/** A screen: its sheet fragment, and whether a touch outside the sheet closes it. */
public class r_2 extends ViewGroup {
  private boolean sheetClosesOnTouchOutside = true;
  private Object fragment;

  public r_2(Context context) {
    super(context);
  }

  public boolean getSheetClosesOnTouchOutside() {
    return sheetClosesOnTouchOutside;
  }

  public void setSheetClosesOnTouchOutside(boolean closes) {
    sheetClosesOnTouchOutside = closes;
  }

  public Object getFragment() {
    return fragment;
  }

  public void setFragment(Object fragment) {
    this.fragment = fragment;
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {}
}
