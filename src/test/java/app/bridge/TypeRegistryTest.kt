/*
 * Checks that the shared registry map keeps insertion order, then clears it so later tests start
 * empty.
 */
package app.bridge

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class TypeRegistryTest {
  @Test
  fun keepsInsertionOrder() {
    val r = TypeRegistry.getRegistry() as MutableMap<Any, Any>
    assertSame(TypeRegistry.registry, r)
    r["b"] = 1
    r["a"] = 2
    assertEquals(listOf("b", "a"), r.keys.toList())
    r.clear()
  }
}
