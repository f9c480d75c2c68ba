/*
 * A plain dismiss, with the prompt's own dismiss listener in place, resolves the promise once with
 * null.
 */
package app.dialog2

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DismissResolverTest {
  @Test
  fun dismissResolvesNullOnce() {
    assertEquals(listOf(null), Prompt().results { dismiss() })
  }
}
