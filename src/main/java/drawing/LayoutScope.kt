package drawing

/** The scope children are measured in: layoutDirection as View's (0 left to right, 1 right to left). */
class LayoutScope(@JvmField val layoutDirection: Int)
