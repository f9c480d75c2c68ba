/*
 * Reports an edit to onChanged only when the new text differs from the last value stored in a
 * shared reference.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import kotlin.jvm.internal.Ref

class TextChangeWatcher(
    private val lastText: Ref.ObjectRef<String?>,
    private val onChanged: (String) -> Unit,
) : TextWatcher {
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        val s = sequence.toString()
        // Code holding the same Ref can store text before setting it, which suppresses that
        // callback. For example, with "ab" stored, typing "abc" calls back once.
        if (s != lastText.element) {
            lastText.element = s
            onChanged(s)
        }
    }

    override fun afterTextChanged(editable: Editable?) {}
}
