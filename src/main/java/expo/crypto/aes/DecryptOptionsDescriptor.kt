/*
 * Describes DecryptOptions for index-based binding, with output at index 0 and additionalData at
 * index 1, both read and written through one shared accessor that dispatches on the same indices.
 * The descriptor records output as a non-nullable DataFormat class type. It records additionalData
 * as a nullable generic Either built from a ByteArray type and the string type. setProperty
 * matches this by casting to a non-null DataFormat and to a nullable Either.
 */
package expo.crypto.aes

import saveable.ClassRef
import props.ComponentPropsSpec
import props.DefaultValues
import props.PropertyAccessor
import props.PropertySpec
import props.TypeArgument
import props.TypeFactory
import scope.Scope
import app.bridge.ArgumentMarker

import com.facebook.react.uimanager.y_2

import expo.modules.crypto.aes.enums.DataFormat
import expo.modules.crypto.aes.records.DecryptOptions
import expo.modules.kotlin.types.Either

// Index-based property access for DecryptOptions, matching the order in [descriptor].
class DecryptOptionsDescriptor : PropertyAccessor {
  override fun getProperty(objectToBind: Any?, propertyIndex: Int): Any? {
    return when (propertyIndex) {
      0 -> (objectToBind as DecryptOptions).output as Any?
      1 -> (objectToBind as DecryptOptions).additionalData as Any?
      else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }
  }

  override fun setProperty(obj: Any?, index: Int, value: Any?) {
    when (index) {
      0 -> (obj as DecryptOptions).output = value as DataFormat
      // The cast to Either<Any, Any>? accepts null, so additionalData can be cleared, while index
      // 0 throws on null because DataFormat is non-nullable. The Either type arguments are erased
      // at runtime, so only the outer class is checked here.
      1 -> (obj as DecryptOptions).additionalData = value as Either<Any, Any>?
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }
  companion object {
    @JvmField
    val descriptor: ComponentPropsSpec = run {
      val accessor = DecryptOptionsDescriptor()

      ComponentPropsSpec(
          DecryptOptions::class.java,
          arrayOf(ClassRef(ArgumentMarker::class.java, 7, Scope.INSTANCE)),
          arrayOf(

              PropertySpec(
                  "output",
                  arrayOf(ClassRef(fields.FieldMarker::class.java, 7, Scope.INSTANCE)),
                  TypeFactory.classType(DataFormat::class.java, false, null),
                  0,
                  accessor
              ),

              PropertySpec(
                  "additionalData",
                  arrayOf(ClassRef(fields.FieldMarker::class.java, 7, Scope.INSTANCE)),
                  TypeFactory.genericType(Either::class.java, true, y_2.T(arrayOf<TypeArgument>(TypeFactory.classType(ByteArray::class.java, false, null), TypeFactory.stringType))),
                  1,
                  accessor
              )),
          DefaultValues.propertyMetadata
      )
    }
  }
}
