/*
 * Maps DocumentPickerOptions' three properties to indexes 0 to 2, in the order
 * copyToCacheDirectory, type, multiple. Reads and writes go through the index-based getValue and
 * setValue on an instance. The descriptor field ties each PropertySpec to this object, so the
 * spec's index is what arrives in those two methods.
 */
package documentpicker.descriptors

import app.bridge.ArgumentMarker
import expo.modules.documentpicker.DocumentPickerOptions
import fields.PropertyOwner
import metadata.PropertyMetadata
import props.ComponentPropsSpec
import props.PropertyAccessor
import props.PropertySpec
import props.TypeArgument
import props.TypeFactory
import saveable.ClassRef
import scope.Scope

object DocumentPickerOptionsDescriptor : PropertyAccessor {
  // Each property's index is the one getValue and setValue switch on.
  @JvmField
  val descriptor = ComponentPropsSpec(DocumentPickerOptions::class.java, arrayOf(ClassRef(ArgumentMarker::class.java, 7, Scope)), arrayOf(
    PropertySpec("copyToCacheDirectory", arrayOf(ClassRef(PropertyOwner::class.java, 7, Scope)), TypeFactory.BOOLEAN, 0, this),
    PropertySpec("type", arrayOf(ClassRef(PropertyOwner::class.java, 7, Scope)), TypeFactory.parameterizedType(List::class.java, false, listOf<TypeArgument>(TypeFactory.STRING)), 1, this),
    PropertySpec("multiple", arrayOf(ClassRef(PropertyOwner::class.java, 7, Scope)), TypeFactory.BOOLEAN, 2, this)
  ), arrayOf(
    PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata()
  ))

  /**
   * Boolean properties come back boxed as Any?. An index outside 0 to 2 throws
   * IndexOutOfBoundsException with the index as its message.
   */
  override fun getValue(index: Int, obj: Any?): Any? {
    return when (index) {
      0 -> (obj as DocumentPickerOptions).copyToCacheDirectory
      1 -> (obj as DocumentPickerOptions).type
      2 -> (obj as DocumentPickerOptions).multiple
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  /**
   * Generic element types are erased at run time, so the index 1 cast checks only that the value
   * is a List. A list holding non-strings is stored without error and fails later, where an
   * element is read as a String.
   */
  override fun setValue(obj: Any, index: Int, value: Any?) {
    when (index) {
      0 -> (obj as DocumentPickerOptions).copyToCacheDirectory = value as kotlin.Boolean
      1 -> (obj as DocumentPickerOptions).type = value as kotlin.collections.List<kotlin.String>
      2 -> (obj as DocumentPickerOptions).multiple = value as kotlin.Boolean
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }
}
