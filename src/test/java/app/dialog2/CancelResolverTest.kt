/*
 * Cancelling resolves the prompt's promise once with null; the dismiss listener is removed first,
 * so only the cancel path answers.
 */
package app.dialog2

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CancelResolverTest {
  @Test
  fun cancelResolvesNullOnce() {
    assertEquals(listOf(null), Prompt().results {
      setOnDismissListener(null)
      cancel()
    })
  }
}
