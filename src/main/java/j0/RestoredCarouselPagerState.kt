package j0

import app.ui.props.PositionState

/** A carousel pager's state as its saver restores it. */
class RestoredCarouselPagerState(currentPage: Int, currentPageOffsetFraction: Float, pageCount: () -> Int) :
    PositionState(currentPage, currentPageOffsetFraction, pageCount)
