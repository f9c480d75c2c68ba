/*
 * Records drawing for later inspection. DrawScope appends each command, with its offset and paint,
 * as a four-item list to its Canvas. The Canvas also counts save and restore calls.
 */
package draw

/** What is drawn. */
class DrawCommand

/** A plain stand-in for the canvas a Compose renderer would draw on: it records the draws and the saves. */
class Canvas {
  val drawn = ArrayList<List<Any?>>()
  var saves = 0
    private set
  var restores = 0
    private set

  fun save() {
    saves++
  }

  fun restore() {
    restores++
  }
}

/** A draw scope: draws a command at an offset onto its canvas, with a paint parameter. */
class DrawScope(val canvas: Canvas = Canvas()) {
  fun draw(cmd: DrawCommand, x: Int, y: Int, p: Any?) {
    canvas.drawn += listOf(cmd, x, y, p)
  }

  fun drawCommand(cmd: DrawCommand, x: Int, y: Int, p: Any?) = draw(cmd, x, y, p)
}
