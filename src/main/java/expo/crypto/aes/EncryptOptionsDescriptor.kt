/*
 * Describes EncryptOptions for index-based binding with three properties, nonce, tagLength and
 * additionalData, at indices 0, 1 and 2. All three are read and written through one shared
 * accessor whose when branches follow the same numbering. Adding or reordering a property means
 * changing the PropertySpec index and both when expressions together. Any other index throws
 * IndexOutOfBoundsException.
 */
package expo.crypto.aes

import saveable.ClassRef
import props.ComponentPropsSpec
import props.PropertyAccessor
import props.PropertySpec
import props.TypeArgument
import props.TypeFactory
import scope.Scope
import app.bridge.ArgumentMarker
import metadata.PropertyMetadata

import com.facebook.react.uimanager.y_2

import expo.modules.crypto.aes.records.EncryptOptions
import expo.modules.kotlin.types.Either
import expo.modules.kotlin.types.EitherOfThree

// Index-based property access for EncryptOptions, matching the order in [descriptor].
class EncryptOptionsDescriptor : PropertyAccessor {
  override fun getProperty(objectToBind: Any?, propertyIndex: Int): Any? {
    return when (propertyIndex) {
      0 -> (objectToBind as EncryptOptions).nonce as Any?
      1 -> (objectToBind as EncryptOptions).tagLength as Any?
      2 -> (objectToBind as EncryptOptions).additionalData as Any?
      else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }
  }

  override fun setProperty(obj: Any?, index: Int, value: Any?) {
    when (index) {
      // All three setters cast to nullable types, so null is stored for any of them, while a
      // non-null value of the wrong class still throws ClassCastException. The generic arguments
      // of EitherOfThree and Either are erased, so only the outer class is checked.
      0 -> (obj as EncryptOptions).nonce = value as EitherOfThree<Any, Any, Any>?
      1 -> (obj as EncryptOptions).tagLength = value as Int?
      2 -> (obj as EncryptOptions).additionalData = value as Either<Any, Any>?
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }
  companion object {
    @JvmField
    val descriptor: ComponentPropsSpec = run {
      val accessor = EncryptOptionsDescriptor()

      // nonce is declared as a nullable EitherOfThree over the string, ByteArray and Int types,
      // tagLength as an optional Int, and additionalData as a nullable Either over ByteArray and
      // string.
      ComponentPropsSpec(
          EncryptOptions::class.java,
          arrayOf(ClassRef(ArgumentMarker::class.java, 7, Scope.INSTANCE)),
          arrayOf(

              PropertySpec(
                  "nonce",
                  arrayOf(ClassRef(fields.FieldMarker::class.java, 7, Scope.INSTANCE)),
                  TypeFactory.genericType(EitherOfThree::class.java, true, y_2.T(arrayOf<TypeArgument>(TypeFactory.stringType, TypeFactory.classType(ByteArray::class.java, false, null), TypeFactory.intType))),
                  0,
                  accessor
              ),

              PropertySpec(
                  "tagLength",
                  arrayOf(ClassRef(fields.FieldMarker::class.java, 7, Scope.INSTANCE)),
                  TypeFactory.optionalIntType,
                  1,
                  accessor
              ),

              PropertySpec(
                  "additionalData",
                  arrayOf(ClassRef(fields.FieldMarker::class.java, 7, Scope.INSTANCE)),
                  TypeFactory.genericType(Either::class.java, true, y_2.T(arrayOf<TypeArgument>(TypeFactory.classType(ByteArray::class.java, false, null), TypeFactory.stringType))),
                  2,
                  accessor
              )),
          arrayOf(PropertyMetadata())
      )
    }
  }
}
