/*
 * Checks that converting null throws a ValueException of kind 18 and that Conv, defined beside the
 * dynamic converter test, reports itself as blocking.
 */
package app.bridge

import app.runtime.ValueException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AbstractArgumentConverterTest {
  @Test
  fun nullIsRefusedWithTheNullArgumentError() {
    val e = runCatching { Conv().convert(null, null, false) }.exceptionOrNull() as ValueException
    assertEquals(18, e.kind)
    assertTrue(Conv().isBlocking)
  }
}
