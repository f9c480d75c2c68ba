// Stand-in for expo-modules-core (expo.modules.kotlin.views): the Compose-hosting view and the holder of a Compose child function.
package expo.modules.kotlin.views

import android.content.Context
import android.widget.FrameLayout

open class ExpoComposeView(context: Context) : FrameLayout(context)

class ComposeFunctionHolder<T>
