/*
 * Checks that BlockConverter hands back the very function it was given.
 */
package app.bridge

import org.junit.Assert.assertSame
import org.junit.Test

class BlockConverterTest {
  @Test
  fun holdsItsFunction() {
    val f = { x: Any? -> x }
    assertSame(f, BlockConverter(f).function)
  }
}
