/*
 * x and y start at 0 until a DrawScope places the child.
 */
package drawing

/** A measured child: id is its width, sig its parent data; x and y are where it is placed. */
class DrawCommand(@JvmField val id: Int, @JvmField val sig: Any?) {
    var x = 0
    var y = 0
}
