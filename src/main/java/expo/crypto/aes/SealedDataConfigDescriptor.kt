/*
 * Describes SealedDataConfig for index-based binding, with ivLength at index 0 and tagLength at
 * index 1, both declared with the plain int type in the descriptor. getProperty and setProperty
 * dispatch on these indices through one shared accessor. Any other index throws
 * IndexOutOfBoundsException with the index as its message.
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

import expo.modules.crypto.aes.records.SealedDataConfig

// Index-based property access for SealedDataConfig, matching the order in [descriptor].
class SealedDataConfigDescriptor : PropertyAccessor {
  /**
   * The Int fields are boxed when returned as Any?, so callers receive an Integer object. A target
   * that is not a SealedDataConfig throws ClassCastException.
   */
  override fun getProperty(objectToBind: Any?, propertyIndex: Int): Any? {
    return when (propertyIndex) {
      0 -> (objectToBind as SealedDataConfig).ivLength as Any?
      1 -> (objectToBind as SealedDataConfig).tagLength as Any?
      else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }
  }

  /**
   * Both fields are non-null Int, so a null or non-Int value throws instead of being stored.
   */
  override fun setProperty(obj: Any?, index: Int, value: Any?) {
    when (index) {
      0 -> (obj as SealedDataConfig).ivLength = value as Int
      1 -> (obj as SealedDataConfig).tagLength = value as Int
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }
  companion object {
    @JvmField
    val descriptor: ComponentPropsSpec = run {
      // A single stateless accessor serves both PropertySpec entries, which select their field
      // through the index passed alongside it.
      val accessor = SealedDataConfigDescriptor()

      ComponentPropsSpec(
          SealedDataConfig::class.java,
          arrayOf(ClassRef(ArgumentMarker::class.java, 7, Scope.INSTANCE)),
          arrayOf(

              PropertySpec(
                  "ivLength",
                  arrayOf(ClassRef(fields.FieldMarker::class.java, 7, Scope.INSTANCE)),
                  TypeFactory.intType,
                  0,
                  accessor
              ),

              PropertySpec(
                  "tagLength",
                  arrayOf(ClassRef(fields.FieldMarker::class.java, 7, Scope.INSTANCE)),
                  TypeFactory.intType,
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
