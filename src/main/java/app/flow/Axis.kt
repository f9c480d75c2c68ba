package app.flow

/** The axis a drag moves along. */
typealias Axis = Orientation
