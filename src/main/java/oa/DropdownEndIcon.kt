/*
 * Each call to t flips the icon's activated state. When it becomes activated, t focuses the field
 * before showing the list; otherwise it dismisses the list.
 */
package oa

import android.view.View
import android.widget.AutoCompleteTextView

/** A text field's dropdown icon: t opens the dropdown, or closes it when open. */
class DropdownEndIcon(private val icon: View, private val text: AutoCompleteTextView) {
  fun t() {
    icon.isActivated = !icon.isActivated
    if (icon.isActivated) {
      text.requestFocus()
      text.showDropDown()
    } else {
      text.dismissDropDown()
    }
  }
}
