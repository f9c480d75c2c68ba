/*
 * Holds a selection's start and end as separate Compose int states, so each is observed on its
 * own.
 */
package textfield

import androidx.compose.runtime.mutableIntStateOf

/** The selection of a text field, from start to end. */
class TextFieldState(start: Int, end: Int) {
    @JvmField
    val selection = Selection(start, end)

    class Selection(start: Int, end: Int) {
        @JvmField
        val start = mutableIntStateOf(start)

        @JvmField
        val end = mutableIntStateOf(end)
    }
}
