/*
 * Defines Conv, whose overrides return tagged strings, and checks that convert sends a Dynamic and
 * a plain value to different overrides.
 */
package app.bridge

import app.context.ConversionContext
import com.facebook.react.bridge.Dynamic
import org.junit.Assert.assertEquals
import org.junit.Test

class Conv : DynamicArgumentConverter() {
  override fun getExpectedType() = null
  /**
   * 3 comes back as O3, which shows that the object path ran and got the value unchanged.
   */
  override fun convertObject(value: Any, type: ConversionContext?, jsonMode: Boolean) = "O$value"
  override fun convertDynamic(dyn: Dynamic, type: ConversionContext?, jsonMode: Boolean) = "D"
}

class DynamicArgumentConverterTest {
  @Test
  fun dynamicsAndObjectsTakeTheirOwnPath() {
    val c = Conv()
    assertEquals("D", c.convert(object : Dynamic {}, null, false))
    assertEquals("O3", c.convert(3, null, false))
  }
}
