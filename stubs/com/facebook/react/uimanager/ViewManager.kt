// Stand-in for React Native (com.facebook.react.uimanager): the base of a native view's manager, known by its name.
package com.facebook.react.uimanager

abstract class ViewManager<T, C> {
  abstract val name: String
}
