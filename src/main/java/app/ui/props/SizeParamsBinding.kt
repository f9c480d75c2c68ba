/*
 * Reads and writes the Int width (index 0) and height (index 1) of SizeParams. It publishes a
 * descriptor that binds both names to those indices and to one shared accessor.
 */
package app.ui.props

import app.ui.props.PropertyRegistry.TypeFactory
import common.Scope
import expo.modules.ui.SizeParams
import markers.FieldMarker
import metadata.PropertyMetadata
import saveable.ClassRef

/** Binding for SizeParams. Properties: 0 width, 1 height. */
public class SizeParamsBinding : PropertyRegistry.PropertyAccessor {
  /**
   * obj must be a SizeParams, and any index other than 0 or 1 throws IndexOutOfBoundsException.
   */
  override fun getPropertyValue(index: Int, obj: Any?): Any? = when (index) {
    0 -> (obj as SizeParams).width
    1 -> (obj as SizeParams).height
    else -> throw IndexOutOfBoundsException(index.toString())
  }
  override fun setPropertyValue(obj: Any, index: Int, value: Any?) {
    when (index) {
      // The cast accepts only a boxed Int, so a Double such as 12.0 or a Long fails with
      // ClassCastException before width changes.
      0 -> (obj as SizeParams).width = value as Int
      1 -> (obj as SizeParams).height = value as Int
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }
  companion object {
    // One accessor instance is shared by all property descriptors.
    val descriptor = SizeParamsBinding().let { accessor ->
      PropertyRegistry.ClassDescriptor(
        SizeParams::class.java,
        arrayOf(ClassRef(app.bridge.ArgumentMarker::class.java, 7, Scope.DEFAULT)),
        arrayOf(
          PropertyRegistry.PropertyDescriptor("width", arrayOf(ClassRef(FieldMarker::class.java, 7, Scope.DEFAULT)), TypeFactory.INT, 0, accessor),
          PropertyRegistry.PropertyDescriptor("height", arrayOf(ClassRef(FieldMarker::class.java, 7, Scope.DEFAULT)), TypeFactory.INT, 1, accessor),
        ),
        arrayOf(
          PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata()
        )
      )
    }
  }
}
