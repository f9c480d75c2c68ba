/*
 * Holds a scroll state's kind as one fixed integer field.
 */
package nodes

class ScrollState(@JvmField val kind: Int)
