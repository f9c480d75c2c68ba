// Stand-in for Jetpack Compose UI (androidx.compose.ui.platform): the Android composition locals.
package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.staticCompositionLocalOf

object AndroidCompositionLocals_androidKt {
    /** The Context of the composition (LocalContext). */
    @JvmField
    val b = staticCompositionLocalOf<Context> { error("CompositionLocal LocalContext not present") }
}
