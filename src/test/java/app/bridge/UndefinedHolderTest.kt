/*
 * Checks that the holder hands out the single UndefinedValue instance, which is also a
 * ValueOrUndefined.
 */
package app.bridge

import expo.modules.kotlin.types.ValueOrUndefined
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class UndefinedHolderTest {
  @Test
  fun givesTheOneUndefinedMarker() {
    val u = UndefinedHolder.INSTANCE.undefined
    assertSame(UndefinedValue.INSTANCE, u)
    assertTrue(u is ValueOrUndefined<*>)
  }
}
