/*
 * Describes the two settable properties of CiphertextOptions by index and reads or writes them on
 * an instance through one accessor. The companion's descriptor puts includeTag at index 0 and
 * outputFormat at index 1, and getProperty and setProperty dispatch on those same indices. The
 * PropertySpec indices and the when branches must therefore change together. Any index other than
 * 0 or 1 throws IndexOutOfBoundsException with the index as its message.
 */
package expo.crypto.aes

import saveable.ClassRef
import props.ComponentPropsSpec
import props.PropertyAccessor
import props.PropertySpec
import props.TypeFactory
import scope.Scope
import app.bridge.ArgumentMarker
import metadata.PropertyMetadata

import expo.modules.crypto.aes.enums.DataFormat
import expo.modules.crypto.aes.records.CiphertextOptions

// Index-based property access for CiphertextOptions, matching the order in [descriptor].
class CiphertextOptionsDescriptor : PropertyAccessor {
  /**
   * The target is cast on each call, so an object that is not a CiphertextOptions throws
   * ClassCastException instead of yielding null.
   */
  override fun getProperty(objectToBind: Any?, propertyIndex: Int): Any? {
    return when (propertyIndex) {
      0 -> (objectToBind as CiphertextOptions).includeTag as Any?
      1 -> (objectToBind as CiphertextOptions).outputFormat as Any?
      else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }
  }

  /**
   * Both casts are to non-null types, so a null or mistyped value throws instead of being
   * stored.
   */
  override fun setProperty(obj: Any?, index: Int, value: Any?) {
    when (index) {
      0 -> (obj as CiphertextOptions).includeTag = value as Boolean
      1 -> (obj as CiphertextOptions).outputFormat = value as DataFormat
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }
  companion object {
    @JvmField
    val descriptor: ComponentPropsSpec = run {
      // The accessor holds no state, so both PropertySpec entries below share this one instance.
      val accessor = CiphertextOptionsDescriptor()

      ComponentPropsSpec(
          CiphertextOptions::class.java,
          arrayOf(ClassRef(ArgumentMarker::class.java, 7, Scope.INSTANCE)),
          arrayOf(

              PropertySpec(
                  "includeTag",
                  arrayOf(ClassRef(fields.FieldMarker::class.java, 7, Scope.INSTANCE)),
                  TypeFactory.booleanType,
                  0,
                  accessor
              ),

              PropertySpec(
                  "outputFormat",
                  arrayOf(ClassRef(fields.FieldMarker::class.java, 7, Scope.INSTANCE)),
                  TypeFactory.classType(DataFormat::class.java, false, null),
                  1,
                  accessor
              )),
          arrayOf(
              PropertyMetadata(), PropertyMetadata(), PropertyMetadata(),
              PropertyMetadata(), PropertyMetadata(), PropertyMetadata())
      )
    }
  }
}
