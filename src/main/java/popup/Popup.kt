/*
 * Caches a popup's position: refresh copies the provider's offset into x and y, which stay zero
 * until the first refresh.
 */
package popup

/** Where a popup goes: its offset from the anchor. */
class PositionProvider(val x: Int, val y: Int)

/** A popup's layout: its position provider and the position last taken from it. */
class PositionProviderHolder(var positionProvider: PositionProvider) {
  var x = 0
  var y = 0

  fun refresh() {
    x = positionProvider.x
    y = positionProvider.y
  }
}

/** What a popup effect leaves behind to undo on dispose: nothing. */
class PopupResult
