package j0

import app.ui.props.PositionState

/** A pager's state as its saver restores it. */
class RestoredPagerState(currentPage: Int, currentPageOffsetFraction: Float, pageCount: () -> Int) :
    PositionState(currentPage, currentPageOffsetFraction, pageCount)
