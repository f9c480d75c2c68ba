package key

/** A key event as a key filter sees it. */
class KeyEventData(val keyCode: Int)
