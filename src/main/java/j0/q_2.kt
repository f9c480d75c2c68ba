package j0

import app.ui.props.PositionState

/** A carousel pager's state as its saver restores it. */
class q_2(currentPage: Int, currentPageOffsetFraction: Float, pageCount: () -> Int) :
    PositionState(currentPage, currentPageOffsetFraction, pageCount)
