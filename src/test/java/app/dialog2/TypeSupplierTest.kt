package app.dialog2

import org.junit.Assert.assertEquals
import org.junit.Test

class TypeSupplierTest {
  @Test
  fun suppliesEachArgumentClass() {
    val s = String::class
    val d = Double::class
    assertEquals(listOf(s, Boolean::class, s, s, s, s, s, s, d, s, d), TypeSupplier.values().map { it.invoke() })
  }
}
