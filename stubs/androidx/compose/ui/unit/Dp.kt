// Stand-in for Jetpack Compose UI units (androidx.compose.ui.unit): density-independent pixels.
package androidx.compose.ui.unit

data class Dp(val value: Float)

val Float.dp: Dp get() = Dp(this)
