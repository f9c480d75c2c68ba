// Stand-in for Jetpack Compose UI graphics (androidx.compose.ui.graphics): the end shape of a stroke.
package androidx.compose.ui.graphics

enum class StrokeCap { Butt, Round, Square }
