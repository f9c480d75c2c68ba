package Uc

/** A defined function or property: its name (a); b picks its kind. */
class DefinedMember(@JvmField val a: String, @JvmField val b: Int)

/** The props of a composable that a view is handed. */
class ComposableViewProps
