/*
 * Describes AnimatedVisibilityProps as four indexed properties and gets or sets them by index:
 * visible (0), enterTransition (1), exitTransition (2) and modifiers (3). The two transition lists
 * name their element types through the descriptor fields of EnterTransitionRecordDescriptor and
 * ExitTransitionRecordDescriptor, which are read when this spec is built. The spec and the
 * branches of a and b agree only by number, so their order must stay the same.
 */
package app.ui.props

import expo.modules.ui.AnimatedVisibilityProps
import expo.modules.ui.EnterTransitionRecord
import expo.modules.ui.ExitTransitionRecord

object AnimatedVisibilityPropsDescriptor : Id.PropertyAccessor {
    /**
     * JvmField exposes this as a plain static field; Kotlin builds it once, when the object is
     * first used.
     */
    @JvmField
    val descriptor = props.ComponentPropsSpec(
        AnimatedVisibilityProps::class.java,
        arrayOf(saveable.ClassRef(components.ComponentProps::class.java, 7, Kd.EmptyArgumentList.a)),
        arrayOf(
            props.PropertySpec(
                "visible",
                Id.Defaults.a,
                Id.Types.k,
                0,
                this,
            ),
            props.PropertySpec(
                "enterTransition",
                Id.Defaults.a,
                Id.Types.b(
                    List::class.java,
                    true,
                    com.facebook.react.uimanager.y_2.T(
                        arrayOf<props.TypeArgument>(
                            Id.Types.a(EnterTransitionRecord::class.java, false, EnterTransitionRecordDescriptor.descriptor),
                        ),
                    ),
                ),
                1,
                this,
            ),
            props.PropertySpec(
                "exitTransition",
                Id.Defaults.a,
                Id.Types.b(
                    List::class.java,
                    true,
                    com.facebook.react.uimanager.y_2.T(
                        arrayOf<props.TypeArgument>(
                            Id.Types.a(ExitTransitionRecord::class.java, false, ExitTransitionRecordDescriptor.descriptor),
                        ),
                    ),
                ),
                2,
                this,
            ),
            props.PropertySpec(
                "modifiers",
                Id.Defaults.a,
                Id.Types.b(
                    List::class.java,
                    false,
                    com.facebook.react.uimanager.y_2.T(
                        arrayOf<props.TypeArgument>(
                            Id.Types.b(
                                Map::class.java,
                                false,
                                com.facebook.react.uimanager.y_2.T(
                                    arrayOf<props.TypeArgument>(
                                        Id.Types.i,
                                        Id.Types.a(Any::class.java, true, null),
                                    ),
                                ),
                            ),
                        ),
                    ),
                ),
                3,
                this,
            ),
        ),
        arrayOf(
            metadata.PropertyMetadata(),
            metadata.PropertyMetadata(),
            metadata.PropertyMetadata(),
            metadata.PropertyMetadata(),
            metadata.PropertyMetadata(),
            metadata.PropertyMetadata(),
            metadata.PropertyMetadata(),
            metadata.PropertyMetadata(),
        ),
    )

    /**
     * Unknown indices throw IndexOutOfBoundsException with the index as their message.
     */
    override fun a(propertyIndex: Int, target: Any?): Any? {
        return when (propertyIndex) {
            0 -> obj(target).visible
            1 -> obj(target).enterTransition
            2 -> obj(target).exitTransition
            3 -> obj(target).modifiers
            else -> throw IndexOutOfBoundsException(propertyIndex.toString())
        }
    }

    /**
     * The generic casts below are unchecked, so only List itself is verified here; a list holding
     * the wrong element type is accepted and fails only when an element is later read as
     * EnterTransitionRecord, ExitTransitionRecord or Map.
     */
    @Suppress("UNCHECKED_CAST")
    override fun b(target: Any?, propertyIndex: Int, value: Any?) {
        when (propertyIndex) {
            // visible must be a non-null Boolean. The two transition lists may be null, which
            // matches the true flag given to Id.Types.b for them in the spec. modifiers is cast as
            // non-null, which matches its false flag.
            0 -> (target as AnimatedVisibilityProps).visible = value as Boolean
            1 -> (target as AnimatedVisibilityProps).enterTransition = value as List<EnterTransitionRecord>?
            2 -> (target as AnimatedVisibilityProps).exitTransition = value as List<ExitTransitionRecord>?
            3 -> (target as AnimatedVisibilityProps).modifiers = value as List<Map<String, Any?>>
            else -> throw IndexOutOfBoundsException(propertyIndex.toString())
        }
    }

    /**
     * Shared cast for the getter; a target that is not AnimatedVisibilityProps throws
     * ClassCastException.
     */
    private fun obj(target: Any?): AnimatedVisibilityProps = target as AnimatedVisibilityProps
}
