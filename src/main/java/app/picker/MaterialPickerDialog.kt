package app.picker

/** The Material date picker's dialog. */
class MaterialPickerDialog : app.fragment.BaseDialogFragment()
