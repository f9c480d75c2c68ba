/*
 * Describes SuggestionChipColors as three nullable Color properties, containerColor (0),
 * labelColor (1) and iconContentColor (2), and reads or writes them by index. The spec passes this
 * object to each PropertySpec as its accessor and uses Id.Defaults.b in place of an explicit
 * metadata array. The indices listed there must agree with the when branches below.
 */
package app.ui.props

import android.graphics.Color
import expo.modules.ui.SuggestionChipColors

object SuggestionChipColorsDescriptor : Id.PropertyAccessor {
    @JvmField
    val descriptor = props.ComponentPropsSpec(
        SuggestionChipColors::class.java,
        arrayOf(saveable.ClassRef(app.bridge.ArgumentMarker::class.java, 7, Kd.EmptyArgumentList.a)),
        arrayOf(
            props.PropertySpec(
                "containerColor",
                arrayOf(saveable.ClassRef(markers.FieldMarker::class.java, 7, Kd.EmptyArgumentList.a)),
                Id.Types.a(Color::class.java, true, null),
                0,
                this,
            ),
            props.PropertySpec(
                "labelColor",
                arrayOf(saveable.ClassRef(markers.FieldMarker::class.java, 7, Kd.EmptyArgumentList.a)),
                Id.Types.a(Color::class.java, true, null),
                1,
                this,
            ),
            props.PropertySpec(
                "iconContentColor",
                arrayOf(saveable.ClassRef(markers.FieldMarker::class.java, 7, Kd.EmptyArgumentList.a)),
                Id.Types.a(Color::class.java, true, null),
                2,
                this,
            ),
        ),
        Id.Defaults.b,
    )

    /**
     * Indices outside 0 to 2 throw IndexOutOfBoundsException naming the index.
     */
    override fun a(propertyIndex: Int, target: Any?): Any? {
        return when (propertyIndex) {
            0 -> obj(target).containerColor
            1 -> obj(target).labelColor
            2 -> obj(target).iconContentColor
            else -> throw IndexOutOfBoundsException(propertyIndex.toString())
        }
    }

    /**
     * Every setter accepts null, which matches the true nullable flag in Id.Types.a, so a color
     * can be cleared; a value that is not a Color fails the cast.
     */
    override fun b(target: Any?, propertyIndex: Int, value: Any?) {
        when (propertyIndex) {
            0 -> (target as SuggestionChipColors).containerColor = value as Color?
            1 -> (target as SuggestionChipColors).labelColor = value as Color?
            2 -> (target as SuggestionChipColors).iconContentColor = value as Color?
            else -> throw IndexOutOfBoundsException(propertyIndex.toString())
        }
    }

    /**
     * Cast used by the getter; a target of the wrong type throws ClassCastException.
     */
    private fun obj(target: Any?): SuggestionChipColors = target as SuggestionChipColors
}
