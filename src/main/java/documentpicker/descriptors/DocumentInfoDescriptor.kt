/*
 * Describes DocumentInfo's five properties by name, type and index, and reads or writes them on an
 * instance by that index. The descriptor field builds one PropertySpec per property and passes
 * this object as its accessor. Code that holds a spec's index can then call getValue or setValue,
 * which cast the target to DocumentInfo and switch on that index.
 */
package documentpicker.descriptors

import android.net.Uri
import app.bridge.ArgumentMarker
import expo.modules.documentpicker.DocumentInfo
import fields.PropertyOwner
import metadata.PropertyMetadata
import props.ComponentPropsSpec
import props.PropertyAccessor
import props.PropertySpec
import props.TypeFactory
import saveable.ClassRef
import scope.Scope

object DocumentInfoDescriptor : PropertyAccessor {
  // Each property's index is the one getValue and setValue switch on.
  @JvmField
  val descriptor = ComponentPropsSpec(DocumentInfo::class.java, arrayOf(ClassRef(ArgumentMarker::class.java, 7, Scope)), arrayOf(
    PropertySpec("uri", arrayOf(ClassRef(PropertyOwner::class.java, 7, Scope)), TypeFactory.simpleType(Uri::class.java, false, null), 0, this),
    PropertySpec("name", arrayOf(ClassRef(PropertyOwner::class.java, 7, Scope)), TypeFactory.STRING, 1, this),
    PropertySpec("mimeType", arrayOf(ClassRef(PropertyOwner::class.java, 7, Scope)), TypeFactory.NULLABLE_STRING, 2, this),
    PropertySpec("size", arrayOf(ClassRef(PropertyOwner::class.java, 7, Scope)), TypeFactory.NULLABLE_LONG, 3, this),
    PropertySpec("lastModified", arrayOf(ClassRef(PropertyOwner::class.java, 7, Scope)), TypeFactory.LONG, 4, this)
  ), arrayOf(
    PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata()
  ))

  /**
   * Index 0 to 4 returns uri, name, mimeType, size or lastModified. Any other index throws
   * IndexOutOfBoundsException, and a target that is not a DocumentInfo fails the cast.
   */
  override fun getValue(index: Int, obj: Any?): Any? {
    return when (index) {
      0 -> (obj as DocumentInfo).uri
      1 -> (obj as DocumentInfo).name
      2 -> (obj as DocumentInfo).mimeType
      3 -> (obj as DocumentInfo).size
      4 -> (obj as DocumentInfo).lastModified
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  /**
   * Each value is cast to the property's declared Kotlin type before it is assigned. A null value
   * throws for indexes 0, 1 and 4, while indexes 2 and 3 store it.
   */
  override fun setValue(obj: Any, index: Int, value: Any?) {
    when (index) {
      0 -> (obj as DocumentInfo).uri = value as android.net.Uri
      1 -> (obj as DocumentInfo).name = value as kotlin.String
      2 -> (obj as DocumentInfo).mimeType = value as kotlin.String?
      3 -> (obj as DocumentInfo).size = value as kotlin.Long?
      4 -> (obj as DocumentInfo).lastModified = value as kotlin.Long
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }
}
