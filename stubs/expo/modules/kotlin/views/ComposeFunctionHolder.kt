// Stand-in for expo-modules-core's ComposeFunctionHolder: a composable passed to a view, typed by its props.
package expo.modules.kotlin.views

class ComposeFunctionHolder<T>
