package oa;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

/** A text field's password icon: checked while the password f shows. */
public class u_2 {
  public EditText f;
  private final View icon;

  public u_2(View icon) {
    this.icon = icon;
  }

  public void p() {
    icon.setActivated(f != null && !(f.getTransformationMethod() instanceof PasswordTransformationMethod));
  }
}
