/*
 * Checks the sizes and leading entries of the styleable attribute arrays in AttrIds.
 */
package app.styleables

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class AttrIdsTest {
  @Test
  fun attributeArrays() {
    assertArrayEquals(intArrayOf(2130968701), AttrIds.marginAttrs)
    assertEquals(3, AttrIds.tintAttrs.size)
    assertEquals(android.R.attr.background, AttrIds.baseAttrs[0])
  }
}
