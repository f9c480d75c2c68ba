/*
 * Describes AnimateContentSizeParams as two Float properties, dampingRatio at index 0 and
 * stiffness at index 1, and reads and writes them by that index. Each PropertySpec hands this
 * object in as its accessor, so the indices in the spec must match the when branches in a and b.
 */
package app.ui.props

import expo.modules.ui.AnimateContentSizeParams

object AnimateContentSizeParamsDescriptor : Id.PropertyAccessor {
    @JvmField
    val descriptor = props.ComponentPropsSpec(
        AnimateContentSizeParams::class.java,
        arrayOf(saveable.ClassRef(app.bridge.ArgumentMarker::class.java, 7, Kd.EmptyArgumentList.a)),
        arrayOf(
            props.PropertySpec(
                "dampingRatio",
                arrayOf(saveable.ClassRef(markers.FieldMarker::class.java, 7, Kd.EmptyArgumentList.a)),
                Id.Types.e,
                0,
                this,
            ),
            props.PropertySpec(
                "stiffness",
                arrayOf(saveable.ClassRef(markers.FieldMarker::class.java, 7, Kd.EmptyArgumentList.a)),
                Id.Types.e,
                1,
                this,
            ),
        ),
        arrayOf(metadata.PropertyMetadata(), metadata.PropertyMetadata(), metadata.PropertyMetadata(), metadata.PropertyMetadata(), metadata.PropertyMetadata(), metadata.PropertyMetadata()),
    )

    /**
     * Any index other than 0 or 1 throws IndexOutOfBoundsException with the index as its message.
     */
    override fun a(propertyIndex: Int, target: Any?): Any? {
        return when (propertyIndex) {
            0 -> obj(target).dampingRatio
            1 -> obj(target).stiffness
            else -> throw IndexOutOfBoundsException(propertyIndex.toString())
        }
    }

    override fun b(target: Any?, propertyIndex: Int, value: Any?) {
        when (propertyIndex) {
            // The value must be a non-null Float; null or any other type fails the cast and throws
            // before the field changes.
            0 -> obj(target).dampingRatio = value as Float
            1 -> obj(target).stiffness = value as Float
            else -> throw IndexOutOfBoundsException(propertyIndex.toString())
        }
    }

    private fun obj(target: Any?): AnimateContentSizeParams = target as AnimateContentSizeParams
}
