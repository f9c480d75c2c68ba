/*
 * Merges each update's props into its view's map; keys absent from an update keep their values.
 */
package views

import viewupdates.ViewUpdate

/** The views' latest props, by view tag, merged from each update. */
class ViewManagerRegistry {
    val props = HashMap<Int, MutableMap<String, Any?>>()

    fun dispatchUpdate(update: ViewUpdate) {
        props.getOrPut(update.viewTag) { HashMap() }.putAll(update.props)
    }
}
