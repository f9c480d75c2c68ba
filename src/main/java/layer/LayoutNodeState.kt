package layer

/** The graphics layer a draw scope draws into. */
class LayoutNodeState
