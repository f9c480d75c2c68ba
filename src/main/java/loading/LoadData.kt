/*
 * Holds a load's data type and track type; LoadEventInfo is a second name for the same class.
 */
package loading

/** The data that a load brings: its type, and its track type. */
class LoadData(@JvmField val dataType: Int, @JvmField val trackType: Int)

typealias LoadEventInfo = LoadData
