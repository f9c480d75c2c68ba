/*
 * Reads and writes ExitTransitionRecord by index for the property layer: index 0 is type, a String
 * that may not be null, and 1 is durationMillis, a boxed Int that may be null. The descriptor and
 * the when branches in a and b must keep the same numbering, and other indices throw
 * IndexOutOfBoundsException.
 */
package app.ui.props

import expo.modules.ui.ExitTransitionRecord

object ExitTransitionRecordDescriptor : Id.PropertyAccessor {
    @JvmField
    val descriptor = props.ComponentPropsSpec(
        ExitTransitionRecord::class.java,
        arrayOf(saveable.ClassRef(app.bridge.ArgumentMarker::class.java, 7, Kd.EmptyArgumentList.a)),
        arrayOf(
            props.PropertySpec("type", arrayOf(saveable.ClassRef(markers.FieldMarker::class.java, 7, Kd.EmptyArgumentList.a)), Id.Types.i, 0, this),
            props.PropertySpec("durationMillis", arrayOf(saveable.ClassRef(markers.FieldMarker::class.java, 7, Kd.EmptyArgumentList.a)), Id.Types.a(Int::class.javaObjectType, true, null), 1, this),
        ),
        Id.Defaults.b,
    )

    override fun a(propertyIndex: Int, target: Any?): Any? = when (propertyIndex) {
        0 -> (target as ExitTransitionRecord).type
        1 -> (target as ExitTransitionRecord).durationMillis
        else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }

    override fun b(target: Any?, propertyIndex: Int, value: Any?) {
        when (propertyIndex) {
            // A null type fails the cast to String and throws.
            0 -> (target as ExitTransitionRecord).type = value as String
            1 -> (target as ExitTransitionRecord).durationMillis = value as Int?
            else -> throw IndexOutOfBoundsException(propertyIndex.toString())
        }
    }
}
