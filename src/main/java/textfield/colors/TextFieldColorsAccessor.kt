/*
 * Maps the forty-two nullable colour fields of TextFieldColorsRecord to integer indices, so
 * generic code can read and write them without naming each property. getValue and setValue switch
 * on the same range, 0 through 41. The companion's properties spec pairs each field name with that
 * same index and with one shared accessor instance, so a caller holding a PropertySpec can send a
 * get or set back through this class. The three tables must stay in lockstep: adding, removing or
 * reordering a field means editing getValue, setValue and the spec list together. Indices outside
 * the range throw IndexOutOfBoundsException carrying the index as its message.
 */
package textfield.colors

import reflection.ComponentPropsSpec
import reflection.PropertyAccessor
import reflection.PropertySpec
import reflection.TypeFactory
import scope.Scope
import compose.ComposeColor
import saveable.ClassRef
import app.bridge.ArgumentMarker
import metadata.PropertyMetadata
import android.graphics.Color
import expo.modules.ui.textfield.TextFieldColorsRecord

/**
 * Holds no state of its own; each call receives the record it acts on, so one instance can serve
 * any number of records, which is how the companion uses it.
 */
class TextFieldColorsAccessor : PropertyAccessor {
  /**
   * Reads one field selected by index. The target is cast in every branch, so a target that is not
   * a TextFieldColorsRecord, null included, throws rather than returning null. A null result
   * therefore means the field itself is unset, not that the lookup failed.
   */
  override fun getValue(index: Int, target: Any?): Any? {
    // Indices are grouped by text field part, four states each in the order focused, unfocused,
    // disabled, error. The cursor is the exception and has only two. So 0–3 are text, 4–7
    // container and 8–9 cursor, then blocks of four from 10 for indicator, leading icon, trailing
    // icon, label, placeholder, supporting text, prefix and suffix.
    return when (index) {
      0 -> (target as TextFieldColorsRecord).focusedTextColor
      1 -> (target as TextFieldColorsRecord).unfocusedTextColor
      2 -> (target as TextFieldColorsRecord).disabledTextColor
      3 -> (target as TextFieldColorsRecord).errorTextColor
      // Container colours, 4 to 7, keep the same focused, unfocused, disabled, error order as the
      // text block above, so a state's offset within a block is always 0, 1, 2 or 3.
      4 -> (target as TextFieldColorsRecord).focusedContainerColor
      5 -> (target as TextFieldColorsRecord).unfocusedContainerColor
      6 -> (target as TextFieldColorsRecord).disabledContainerColor
      7 -> (target as TextFieldColorsRecord).errorContainerColor
      // The cursor pair breaks the four-per-part rhythm because it has no focused, unfocused or
      // disabled field. This shifts every later block to start two past a multiple of four:
      // indicator starts at 10 rather than 8, leading icon at 14, and so on.
      8 -> (target as TextFieldColorsRecord).cursorColor
      9 -> (target as TextFieldColorsRecord).errorCursorColor
      10 -> (target as TextFieldColorsRecord).focusedIndicatorColor
      11 -> (target as TextFieldColorsRecord).unfocusedIndicatorColor
      12 -> (target as TextFieldColorsRecord).disabledIndicatorColor
      13 -> (target as TextFieldColorsRecord).errorIndicatorColor
      14 -> (target as TextFieldColorsRecord).focusedLeadingIconColor
      15 -> (target as TextFieldColorsRecord).unfocusedLeadingIconColor
      16 -> (target as TextFieldColorsRecord).disabledLeadingIconColor
      17 -> (target as TextFieldColorsRecord).errorLeadingIconColor
      18 -> (target as TextFieldColorsRecord).focusedTrailingIconColor
      19 -> (target as TextFieldColorsRecord).unfocusedTrailingIconColor
      20 -> (target as TextFieldColorsRecord).disabledTrailingIconColor
      21 -> (target as TextFieldColorsRecord).errorTrailingIconColor
      // Worked example: label is the fourth block after the cursor, so its base is 10 + 3 × 4 =
      // 22. Adding the error offset of 3 gives 25, the errorLabelColor branch just below.
      22 -> (target as TextFieldColorsRecord).focusedLabelColor
      23 -> (target as TextFieldColorsRecord).unfocusedLabelColor
      24 -> (target as TextFieldColorsRecord).disabledLabelColor
      25 -> (target as TextFieldColorsRecord).errorLabelColor
      26 -> (target as TextFieldColorsRecord).focusedPlaceholderColor
      27 -> (target as TextFieldColorsRecord).unfocusedPlaceholderColor
      28 -> (target as TextFieldColorsRecord).disabledPlaceholderColor
      29 -> (target as TextFieldColorsRecord).errorPlaceholderColor
      // Supporting text occupies 30–33; a disabled supporting text lookup is 30 + 2 = 32.
      30 -> (target as TextFieldColorsRecord).focusedSupportingTextColor
      31 -> (target as TextFieldColorsRecord).unfocusedSupportingTextColor
      32 -> (target as TextFieldColorsRecord).disabledSupportingTextColor
      33 -> (target as TextFieldColorsRecord).errorSupportingTextColor
      // Prefix and suffix close the table at 34–37 and 38–41, the last two four-state blocks.
      34 -> (target as TextFieldColorsRecord).focusedPrefixColor
      35 -> (target as TextFieldColorsRecord).unfocusedPrefixColor
      36 -> (target as TextFieldColorsRecord).disabledPrefixColor
      37 -> (target as TextFieldColorsRecord).errorPrefixColor
      38 -> (target as TextFieldColorsRecord).focusedSuffixColor
      39 -> (target as TextFieldColorsRecord).unfocusedSuffixColor
      40 -> (target as TextFieldColorsRecord).disabledSuffixColor
      // 41 is the last valid index; anything else, negatives included, reaches the else branch.
      41 -> (target as TextFieldColorsRecord).errorSuffixColor
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  /**
   * Writes one field selected by index, using the same numbering as getValue, so setValue(r, i,
   * getValue(i, r)) leaves the record unchanged for any i from 0 to 41. The argument order differs
   * from getValue: target comes first here and index second.
   */
  override fun setValue(target: Any, index: Int, value: Any?) {
    // Unlike getValue, target is declared non-null here, so null is rejected by the signature
    // rather than by the cast.
    when (index) {
      // The cast to Color? lets null through, which clears the field. A non-null value of any
      // other type throws ClassCastException before the assignment runs, so a failed set changes
      // nothing on the record.
      0 -> (target as TextFieldColorsRecord).focusedTextColor = value as Color?
      1 -> (target as TextFieldColorsRecord).unfocusedTextColor = value as Color?
      2 -> (target as TextFieldColorsRecord).disabledTextColor = value as Color?
      3 -> (target as TextFieldColorsRecord).errorTextColor = value as Color?
      4 -> (target as TextFieldColorsRecord).focusedContainerColor = value as Color?
      5 -> (target as TextFieldColorsRecord).unfocusedContainerColor = value as Color?
      6 -> (target as TextFieldColorsRecord).disabledContainerColor = value as Color?
      7 -> (target as TextFieldColorsRecord).errorContainerColor = value as Color?
      8 -> (target as TextFieldColorsRecord).cursorColor = value as Color?
      9 -> (target as TextFieldColorsRecord).errorCursorColor = value as Color?
      10 -> (target as TextFieldColorsRecord).focusedIndicatorColor = value as Color?
      11 -> (target as TextFieldColorsRecord).unfocusedIndicatorColor = value as Color?
      12 -> (target as TextFieldColorsRecord).disabledIndicatorColor = value as Color?
      13 -> (target as TextFieldColorsRecord).errorIndicatorColor = value as Color?
      14 -> (target as TextFieldColorsRecord).focusedLeadingIconColor = value as Color?
      15 -> (target as TextFieldColorsRecord).unfocusedLeadingIconColor = value as Color?
      16 -> (target as TextFieldColorsRecord).disabledLeadingIconColor = value as Color?
      17 -> (target as TextFieldColorsRecord).errorLeadingIconColor = value as Color?
      18 -> (target as TextFieldColorsRecord).focusedTrailingIconColor = value as Color?
      19 -> (target as TextFieldColorsRecord).unfocusedTrailingIconColor = value as Color?
      20 -> (target as TextFieldColorsRecord).disabledTrailingIconColor = value as Color?
      21 -> (target as TextFieldColorsRecord).errorTrailingIconColor = value as Color?
      22 -> (target as TextFieldColorsRecord).focusedLabelColor = value as Color?
      23 -> (target as TextFieldColorsRecord).unfocusedLabelColor = value as Color?
      24 -> (target as TextFieldColorsRecord).disabledLabelColor = value as Color?
      25 -> (target as TextFieldColorsRecord).errorLabelColor = value as Color?
      26 -> (target as TextFieldColorsRecord).focusedPlaceholderColor = value as Color?
      27 -> (target as TextFieldColorsRecord).unfocusedPlaceholderColor = value as Color?
      28 -> (target as TextFieldColorsRecord).disabledPlaceholderColor = value as Color?
      29 -> (target as TextFieldColorsRecord).errorPlaceholderColor = value as Color?
      30 -> (target as TextFieldColorsRecord).focusedSupportingTextColor = value as Color?
      31 -> (target as TextFieldColorsRecord).unfocusedSupportingTextColor = value as Color?
      32 -> (target as TextFieldColorsRecord).disabledSupportingTextColor = value as Color?
      33 -> (target as TextFieldColorsRecord).errorSupportingTextColor = value as Color?
      34 -> (target as TextFieldColorsRecord).focusedPrefixColor = value as Color?
      35 -> (target as TextFieldColorsRecord).unfocusedPrefixColor = value as Color?
      36 -> (target as TextFieldColorsRecord).disabledPrefixColor = value as Color?
      37 -> (target as TextFieldColorsRecord).errorPrefixColor = value as Color?
      38 -> (target as TextFieldColorsRecord).focusedSuffixColor = value as Color?
      39 -> (target as TextFieldColorsRecord).unfocusedSuffixColor = value as Color?
      40 -> (target as TextFieldColorsRecord).disabledSuffixColor = value as Color?
      41 -> (target as TextFieldColorsRecord).errorSuffixColor = value as Color?
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  /**
   * Builds the property table once, when the companion is first initialised, and keeps it for the
   * life of the class.
   */
  companion object {
    @JvmField
    val properties: ComponentPropsSpec = TextFieldColorsAccessor().let { accessor ->
      ComponentPropsSpec(
        TextFieldColorsRecord::class.java,
        arrayOf(ClassRef(ArgumentMarker::class.java, 7, Scope)),
        arrayOf(
          PropertySpec("focusedTextColor", arrayOf(ClassRef(ComposeColor::class.java, 7, Scope)), TypeFactory.typeOf(Color::class.java, true, null), 0, accessor),
          PropertySpec("unfocusedTextColor", arrayOf(ClassRef(ComposeColor::class.java, 7, Scope)), TypeFactory.typeOf(Color::class.java, true, null), 1, accessor),
          PropertySpec("disabledTextColor", arrayOf(ClassRef(ComposeColor::class.java, 7, Scope)), TypeFactory.typeOf(Color::class.java, true, null), 2, accessor),
          PropertySpec("errorTextColor", arrayOf(ClassRef(ComposeColor::class.java, 7, Scope)), TypeFactory.typeOf(Color::class.java, true, null), 3, accessor),
          PropertySpec("focusedContainerColor", arrayOf(ClassRef(ComposeColor::class.java, 7, Scope)), TypeFactory.typeOf(Color::class.java, true, null), 4, accessor),
          PropertySpec("unfocusedContainerColor", arrayOf(ClassRef(ComposeColor::class.java, 7, Scope)), TypeFactory.typeOf(Color::class.java, true, null), 5, accessor),
          PropertySpec("disabledContainerColor", arrayOf(ClassRef(ComposeColor::class.java, 7, Scope)), TypeFactory.typeOf(Color::class.java, true, null), 6, accessor),
          PropertySpec("errorContainerColor", arrayOf(ClassRef(ComposeColor::class.java, 7, Scope)), TypeFactory.typeOf(Color::class.java, true, null), 7, accessor),
          PropertySpec("cursorColor", arrayOf(ClassRef(ComposeColor::class.java, 7, Scope)), TypeFactory.typeOf(Color::class.java, true, null), 8, accessor),
          PropertySpec("errorCursorColor", arrayOf(ClassRef(ComposeColor::class.java, 7, Scope)), TypeFactory.typeOf(Color::class.java, true, null), 9, accessor),
          PropertySpec("focusedIndicatorColor", arrayOf(ClassRef(ComposeColor::class.java, 7, Scope)), TypeFactory.typeOf(Color::class.java, true, null), 10, accessor),
          PropertySpec("unfocusedIndicatorColor", arrayOf(ClassRef(ComposeColor::class.java, 7, Scope)), TypeFactory.typeOf(Color::class.java, true, null), 11, accessor),
          PropertySpec("disabledIndicatorColor", arrayOf(ClassRef(ComposeColor::class.java, 7, Scope)), TypeFactory.typeOf(Color::class.java, true, null), 12, accessor),
          PropertySpec("errorIndicatorColor", arrayOf(ClassRef(ComposeColor::class.java, 7, Scope)), TypeFactory.typeOf(Color::class.java, true, null), 13, accessor),
          PropertySpec("focusedLeadingIconColor", arrayOf(ClassRef(ComposeColor::class.java, 7, Scope)), TypeFactory.typeOf(Color::class.java, true, null), 14, accessor),
          PropertySpec("unfocusedLeadingIconColor", arrayOf(ClassRef(ComposeColor::class.java, 7, Scope)), TypeFactory.typeOf(Color::class.java, true, null), 15, accessor),
          PropertySpec("disabledLeadingIconColor", arrayOf(ClassRef(ComposeColor::class.java, 7, Scope)), TypeFactory.typeOf(Color::class.java, true, null), 16, accessor),
          PropertySpec("errorLeadingIconColor", arrayOf(ClassRef(ComposeColor::class.java, 7, Scope)), TypeFactory.typeOf(Color::class.java, true, null), 17, accessor),
          PropertySpec("focusedTrailingIconColor", arrayOf(ClassRef(ComposeColor::class.java, 7, Scope)), TypeFactory.typeOf(Color::class.java, true, null), 18, accessor),
          PropertySpec("unfocusedTrailingIconColor", arrayOf(ClassRef(ComposeColor::class.java, 7, Scope)), TypeFactory.typeOf(Color::class.java, true, null), 19, accessor),
          PropertySpec("disabledTrailingIconColor", arrayOf(ClassRef(ComposeColor::class.java, 7, Scope)), TypeFactory.typeOf(Color::class.java, true, null), 20, accessor),
          PropertySpec("errorTrailingIconColor", arrayOf(ClassRef(ComposeColor::class.java, 7, Scope)), TypeFactory.typeOf(Color::class.java, true, null), 21, accessor),
          PropertySpec("focusedLabelColor", arrayOf(ClassRef(ComposeColor::class.java, 7, Scope)), TypeFactory.typeOf(Color::class.java, true, null), 22, accessor),
          PropertySpec("unfocusedLabelColor", arrayOf(ClassRef(ComposeColor::class.java, 7, Scope)), TypeFactory.typeOf(Color::class.java, true, null), 23, accessor),
          PropertySpec("disabledLabelColor", arrayOf(ClassRef(ComposeColor::class.java, 7, Scope)), TypeFactory.typeOf(Color::class.java, true, null), 24, accessor),
          PropertySpec("errorLabelColor", arrayOf(ClassRef(ComposeColor::class.java, 7, Scope)), TypeFactory.typeOf(Color::class.java, true, null), 25, accessor),
          PropertySpec("focusedPlaceholderColor", arrayOf(ClassRef(ComposeColor::class.java, 7, Scope)), TypeFactory.typeOf(Color::class.java, true, null), 26, accessor),
          PropertySpec("unfocusedPlaceholderColor", arrayOf(ClassRef(ComposeColor::class.java, 7, Scope)), TypeFactory.typeOf(Color::class.java, true, null), 27, accessor),
          PropertySpec("disabledPlaceholderColor", arrayOf(ClassRef(ComposeColor::class.java, 7, Scope)), TypeFactory.typeOf(Color::class.java, true, null), 28, accessor),
          PropertySpec("errorPlaceholderColor", arrayOf(ClassRef(ComposeColor::class.java, 7, Scope)), TypeFactory.typeOf(Color::class.java, true, null), 29, accessor),
          PropertySpec("focusedSupportingTextColor", arrayOf(ClassRef(ComposeColor::class.java, 7, Scope)), TypeFactory.typeOf(Color::class.java, true, null), 30, accessor),
          PropertySpec("unfocusedSupportingTextColor", arrayOf(ClassRef(ComposeColor::class.java, 7, Scope)), TypeFactory.typeOf(Color::class.java, true, null), 31, accessor),
          PropertySpec("disabledSupportingTextColor", arrayOf(ClassRef(ComposeColor::class.java, 7, Scope)), TypeFactory.typeOf(Color::class.java, true, null), 32, accessor),
          PropertySpec("errorSupportingTextColor", arrayOf(ClassRef(ComposeColor::class.java, 7, Scope)), TypeFactory.typeOf(Color::class.java, true, null), 33, accessor),
          PropertySpec("focusedPrefixColor", arrayOf(ClassRef(ComposeColor::class.java, 7, Scope)), TypeFactory.typeOf(Color::class.java, true, null), 34, accessor),
          PropertySpec("unfocusedPrefixColor", arrayOf(ClassRef(ComposeColor::class.java, 7, Scope)), TypeFactory.typeOf(Color::class.java, true, null), 35, accessor),
          PropertySpec("disabledPrefixColor", arrayOf(ClassRef(ComposeColor::class.java, 7, Scope)), TypeFactory.typeOf(Color::class.java, true, null), 36, accessor),
          PropertySpec("errorPrefixColor", arrayOf(ClassRef(ComposeColor::class.java, 7, Scope)), TypeFactory.typeOf(Color::class.java, true, null), 37, accessor),
          PropertySpec("focusedSuffixColor", arrayOf(ClassRef(ComposeColor::class.java, 7, Scope)), TypeFactory.typeOf(Color::class.java, true, null), 38, accessor),
          PropertySpec("unfocusedSuffixColor", arrayOf(ClassRef(ComposeColor::class.java, 7, Scope)), TypeFactory.typeOf(Color::class.java, true, null), 39, accessor),
          PropertySpec("disabledSuffixColor", arrayOf(ClassRef(ComposeColor::class.java, 7, Scope)), TypeFactory.typeOf(Color::class.java, true, null), 40, accessor),
          PropertySpec("errorSuffixColor", arrayOf(ClassRef(ComposeColor::class.java, 7, Scope)), TypeFactory.typeOf(Color::class.java, true, null), 41, accessor),
        ),
        Array(46) { PropertyMetadata() }
      )
    }
  }
}
