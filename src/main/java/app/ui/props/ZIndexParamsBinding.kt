/*
 * Reads and writes the single Float index of ZIndexParams through property index 0. It publishes a
 * descriptor that ties the name "index" to that slot and to one shared accessor.
 */
package app.ui.props

import app.ui.props.PropertyRegistry.TypeFactory
import app.bridge.ArgumentMarker
import common.Scope
import expo.modules.ui.ZIndexParams
import markers.FieldMarker
import metadata.PropertyMetadata
import saveable.ClassRef

/** Binding for ZIndexParams. Properties: 0 index. */
public class ZIndexParamsBinding : PropertyRegistry.PropertyAccessor {
  /**
   * Only property index 0 exists. Any other index throws, and obj must be a ZIndexParams.
   */
  override fun getPropertyValue(index: Int, obj: Any?): Any? = when (index) {
    0 -> (obj as ZIndexParams).index
    else -> throw IndexOutOfBoundsException(index.toString())
  }
  override fun setPropertyValue(obj: Any, index: Int, value: Any?) {
    when (index) {
      // The cast requires a boxed Float, so an Int such as 1 or a Double such as 1.0 throws
      // ClassCastException. Callers must convert the value before setting it.
      0 -> (obj as ZIndexParams).index = value as Float
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }
  companion object {
    // One accessor instance is shared by all property descriptors.
    val descriptor = ZIndexParamsBinding().let { accessor ->
      PropertyRegistry.ClassDescriptor(
        ZIndexParams::class.java,
        arrayOf(ClassRef(ArgumentMarker::class.java, 7, Scope.DEFAULT)),
        arrayOf(
          PropertyRegistry.PropertyDescriptor("index", arrayOf(ClassRef(FieldMarker::class.java, 7, Scope.DEFAULT)), TypeFactory.FLOAT, 0, accessor),
        ),
        arrayOf(
          PropertyMetadata(), PropertyMetadata(), PropertyMetadata(),
          PropertyMetadata(), PropertyMetadata()
        )
      )
    }
  }
}
