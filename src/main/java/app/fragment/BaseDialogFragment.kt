/*
 * Holds a fragment's dialog, null until set; the picker manager and host types carry no state.
 */
package app.fragment

import android.app.Dialog

/** A fragment showing a dialog. */
open class BaseDialogFragment {
    @JvmField var dialog: Dialog? = null
}

/** Manages the fragments a picker is shown in. */
class PickerFragmentManager

/** Hosts the fragments of a Material picker. */
class PickerFragmentHost
