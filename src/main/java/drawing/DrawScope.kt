/*
 * draw writes the position into the child itself and records nothing else.
 */
package drawing

/** Places measured children. */
class DrawScope {
    fun draw(child: DrawCommand, x: Int, y: Int) {
        child.x = x
        child.y = y
    }
}
