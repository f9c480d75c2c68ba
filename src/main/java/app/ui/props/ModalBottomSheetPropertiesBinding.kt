/*
 * Maps a numeric property index onto reads and writes of the two Boolean fields of
 * ModalBottomSheetPropertiesRecord. It also publishes a descriptor that pairs each property name
 * and Boolean type with an index and with one shared accessor instance. A caller holding a
 * PropertyDescriptor passes that index back into getPropertyValue or setPropertyValue. The indices
 * in the descriptor and in the when branches must therefore stay in step.
 */
package app.ui.props

import app.ui.props.PropertyRegistry.TypeFactory
import app.bridge.ArgumentMarker
import common.Scope
import expo.modules.ui.ModalBottomSheetPropertiesRecord
import markers.FieldMarker
import metadata.PropertyMetadata
import saveable.ClassRef

/**
 * Binding for ModalBottomSheetPropertiesRecord:
 * index ↔ getter/setter, with a getter per readable property.
 *
 * Properties:
 *   0 shouldDismissOnBackPress
 *   1 shouldDismissOnClickOutside
 */
public class ModalBottomSheetPropertiesBinding : PropertyRegistry.PropertyAccessor {
  /**
   * obj is cast on every call, so a null obj or an object of any other class fails the cast. Any
   * index outside 0..1 throws IndexOutOfBoundsException, with the index as its message.
   */
  override fun getPropertyValue(index: Int, obj: Any?): Any? = when (index) {
    // shouldDismissOnBackPress
    0 -> (obj as ModalBottomSheetPropertiesRecord).shouldDismissOnBackPress
    // shouldDismissOnClickOutside
    1 -> (obj as ModalBottomSheetPropertiesRecord).shouldDismissOnClickOutside
    else -> throw IndexOutOfBoundsException(index.toString())
  }
  /**
   * value is cast to Boolean before the field is written, so a null or non-Boolean value throws
   * and leaves the record unchanged.
   */
  override fun setPropertyValue(obj: Any, index: Int, value: Any?) {
    when (index) {
      // shouldDismissOnBackPress
      0 -> (obj as ModalBottomSheetPropertiesRecord).shouldDismissOnBackPress = value as Boolean
      // shouldDismissOnClickOutside
      1 -> (obj as ModalBottomSheetPropertiesRecord).shouldDismissOnClickOutside = value as Boolean
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }
  /**
   * Index 0 in the first descriptor and index 1 in the second are the values the accessor's when
   * branches switch on.
   */
  companion object {
    // One accessor instance is shared by all property descriptors.
    val descriptor = ModalBottomSheetPropertiesBinding().let { accessor ->
      PropertyRegistry.ClassDescriptor(
        ModalBottomSheetPropertiesRecord::class.java,
        arrayOf(ClassRef(ArgumentMarker::class.java, 7, Scope.DEFAULT)),
        arrayOf(
          PropertyRegistry.PropertyDescriptor("shouldDismissOnBackPress", arrayOf(ClassRef(FieldMarker::class.java, 7, Scope.DEFAULT)), TypeFactory.BOOLEAN, 0, accessor),
          PropertyRegistry.PropertyDescriptor("shouldDismissOnClickOutside", arrayOf(ClassRef(FieldMarker::class.java, 7, Scope.DEFAULT)), TypeFactory.BOOLEAN, 1, accessor)
        ),
        arrayOf(
          PropertyMetadata(), PropertyMetadata(), PropertyMetadata(),
          PropertyMetadata(), PropertyMetadata(), PropertyMetadata()
        )
      )
    }
  }
}
