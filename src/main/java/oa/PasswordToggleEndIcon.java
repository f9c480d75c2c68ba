/*
 * Each call to p activates the icon only when field f is set and no password transformation hides
 * its text, so p must be called again after the field changes.
 */
package oa;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

/** A text field's password icon: checked while the password f shows. */
public class PasswordToggleEndIcon {
  public EditText f;
  private final View icon;

  public PasswordToggleEndIcon(View icon) {
    this.icon = icon;
  }

  public void p() {
    icon.setActivated(f != null && !(f.getTransformationMethod() instanceof PasswordTransformationMethod));
  }
}
