// Stand-in for React Native (com.facebook.react.uimanager): the UI manager module, resolving direct event names.
package com.facebook.react.uimanager

class UIManagerModule {
    /** The registration name of each custom direct event. */
    val customDirectEvents = HashMap<String, String>()

    fun resolveCustomDirectEventName(eventName: String?): String? = customDirectEvents[eventName] ?: eventName
}
