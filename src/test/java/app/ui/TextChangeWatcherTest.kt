/*
 * Checks that TextChangeWatcher reports a text only when it differs from the value held in the
 * shared Ref, and that it writes each reported text back into that Ref.
 */
package app.ui

import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class TextChangeWatcherTest {
  @Test
  fun reportsEachDistinctTextOnce() {
    val last = Ref.ObjectRef<String?>().apply { element = "ab" }
    val got = ArrayList<String>()
    val t = EditText(RuntimeEnvironment.getApplication())
    t.addTextChangedListener(TextChangeWatcher(last) { got += it })
    // The first "ab" equals the seeded Ref value, and the second "abc" equals the value just
    // stored, so only "abc" and "a" reach the callback.
    for (s in listOf("ab", "abc", "abc", "a")) t.setText(s)
    assertEquals(listOf("abc", "a"), got)
    assertEquals("a", last.element)
  }
}
