/*
 * Each call to p hides the icon while field i is null or empty, and shows it otherwise.
 */
package oa

import android.view.View
import android.widget.EditText

/** A text field's clear icon: shown while the field i has text. */
class ClearTextEndIcon(private val icon: View) {
  @JvmField var i: EditText? = null

  fun p() {
    icon.visibility = if (i?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
  }
}
