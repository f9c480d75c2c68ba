/*
 * Exposes the single modifiers property of SingleChoiceSegmentedButtonRowProps at index 0. It
 * publishes a descriptor whose type is built up as List<Map<String, Any?>>, so consumers see the
 * element and value types and not just List. One accessor instance serves the descriptor.
 */
package app.ui.props

import app.ui.props.PropertyRegistry.TypeFactory
import components.ComponentProps
import common.Scope
import expo.modules.ui.SingleChoiceSegmentedButtonRowProps
import metadata.PropertyMetadata
import saveable.ClassRef

/**
 * Binding for SingleChoiceSegmentedButtonRowProps. Properties: 0 modifiers,
 * typed as List<Map<String, Any?>>.
 */
public class SegmentedButtonRowPropsBinding : PropertyRegistry.PropertyAccessor {
  /**
   * Only index 0 is valid; any other index throws IndexOutOfBoundsException.
   */
  override fun getPropertyValue(index: Int, obj: Any?): Any? = when (index) {
    0 -> (obj as SingleChoiceSegmentedButtonRowProps).modifiers
    else -> throw IndexOutOfBoundsException(index.toString())
  }
  override fun setPropertyValue(obj: Any, index: Int, value: Any?) {
    when (index) {
      // Generic arguments are erased at run time, so this cast checks only that value is a List
      // and does not check its elements.
      0 -> (obj as SingleChoiceSegmentedButtonRowProps).modifiers = value as List<Map<String, Any?>>
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }
  companion object {
    /**
     * Built once for the class, this nests a Map type with a STRING key and an Any value inside
     * the List type, mirroring the declared type of modifiers.
     */
    private val modifiersType: PropertyRegistry.KTypeDescriptor =
      TypeFactory.parameterized(
        List::class.java,
        false,
        com.facebook.react.uimanager.CollectionUtils.listOf(
          TypeFactory.parameterized(
            Map::class.java,
            false,
            com.facebook.react.uimanager.CollectionUtils.listOf(TypeFactory.STRING, TypeFactory.create(Any::class.java, true, null)),
          ),
        ),
      )
    // One accessor instance is shared by all property descriptors.
    val descriptor = SegmentedButtonRowPropsBinding().let { accessor ->
      PropertyRegistry.ClassDescriptor(
        SingleChoiceSegmentedButtonRowProps::class.java,
        arrayOf(ClassRef(ComponentProps::class.java, 7, Scope.DEFAULT)),
        arrayOf(
          PropertyRegistry.PropertyDescriptor("modifiers", PropertyRegistry.DefaultValues.CLASS_REFS, modifiersType, 0, accessor),
        ),
        arrayOf(
          PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata()
        ),
      )
    }
  }
}
