/*
 * Returns the DocumentPickerOptions Kotlin class, a KClass rather than a Java Class, on each call.
 */
package documentpicker.descriptors

import expo.modules.documentpicker.DocumentPickerOptions
import suppliers.ClassSupplier

object DocumentPickerOptionsClassProvider : ClassSupplier {
  override fun invoke(): Any = (DocumentPickerOptions::class)
}
