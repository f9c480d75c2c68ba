/*
 * Two axes; CapturingLambda reads y for Vertical and x otherwise.
 */
package app.flow

enum class Orientation {
    Vertical,
    Horizontal,
}
