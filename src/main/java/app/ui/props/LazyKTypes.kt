/*
 * Holds functions that build KTypes only when they are called; each call of C or D runs typeOf
 * again.
 */
package app.ui.props

import expo.modules.kotlin.views.ComposeFunctionHolder
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/** The KTypes that the definitions ask for lazily. */
object LazyKTypes {
    @JvmField val C: () -> KType = { typeOf<ComposeFunctionHolder<Uc.ComposableViewProps>>() }
    @JvmField val D: () -> KType = { typeOf<String>() }
}
