package I

/** The scope of a row's children. */
object RowScope
