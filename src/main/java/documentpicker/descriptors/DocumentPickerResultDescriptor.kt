/*
 * Describes DocumentPickerResult's two properties, canceled at index 0 and assets at index 1, and
 * gets or sets them on an instance by index. assets is declared as a nullable List whose element
 * type is DocumentInfo, the class that DocumentInfoDescriptor describes.
 */
package documentpicker.descriptors

import app.bridge.ArgumentMarker
import expo.modules.documentpicker.DocumentInfo
import expo.modules.documentpicker.DocumentPickerResult
import fields.PropertyOwner
import metadata.PropertyMetadata
import props.ComponentPropsSpec
import props.PropertyAccessor
import props.PropertySpec
import props.TypeArgument
import props.TypeFactory
import saveable.ClassRef
import scope.Scope

object DocumentPickerResultDescriptor : PropertyAccessor {
  // Each property's index is the one getValue and setValue switch on.
  @JvmField
  val descriptor = ComponentPropsSpec(DocumentPickerResult::class.java, arrayOf(ClassRef(ArgumentMarker::class.java, 7, Scope)), arrayOf(
    PropertySpec("canceled", arrayOf(ClassRef(PropertyOwner::class.java, 7, Scope)), TypeFactory.BOOLEAN, 0, this),
    PropertySpec("assets", arrayOf(ClassRef(PropertyOwner::class.java, 7, Scope)), TypeFactory.parameterizedType(List::class.java, true, listOf<TypeArgument>(TypeFactory.simpleType(DocumentInfo::class.java, false, null))), 1, this)
  ), arrayOf(
    PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata()
  ))

  /**
   * Index 1 can return null, because assets is nullable. Any index other than 0 or 1 throws
   * IndexOutOfBoundsException.
   */
  override fun getValue(index: Int, obj: Any?): Any? {
    return when (index) {
      0 -> (obj as DocumentPickerResult).canceled
      1 -> (obj as DocumentPickerResult).assets
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  /**
   * Passing null at index 1 clears assets. Index 0 needs a non-null Boolean, so a null value
   * throws on the cast.
   */
  override fun setValue(obj: Any, index: Int, value: Any?) {
    when (index) {
      0 -> (obj as DocumentPickerResult).canceled = value as kotlin.Boolean
      1 -> (obj as DocumentPickerResult).assets = value as kotlin.collections.List<expo.modules.documentpicker.DocumentInfo>?
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }
}
