// Stand-in for Expo UI (expo-ui, expo.modules.ui): the records and Compose props the app's property tables bind.
package expo.modules.ui

import android.graphics.Color
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class AnimateContentSizeParams {
    var dampingRatio: Float = 1f
    var stiffness: Float = 1500f
}

class EnterTransitionRecord {
    var type: String = "fadeIn"
    var durationMillis: Int? = null
}

class ExitTransitionRecord {
    var type: String = "fadeOut"
    var durationMillis: Int? = null
}

class AnimatedVisibilityProps {
    var visible: Boolean = true
    var enterTransition: List<EnterTransitionRecord>? = null
    var exitTransition: List<ExitTransitionRecord>? = null
    var modifiers: List<Map<String, Any?>> = emptyList()
}

class ExpoDialogProperties {
    var dismissOnBackPress: Boolean = true
    var dismissOnClickOutside: Boolean = true
}

class BasicAlertDialogProps {
    var properties: ExpoDialogProperties = ExpoDialogProperties()
    var modifiers: List<Map<String, Any?>> = emptyList()
}

class DrawStopIndicatorConfig {
    var color: Color? = null
    var strokeCap: String? = null
    var stopSize: Float? = null
}

class CardColors {
    var containerColor: Color? = null
    var contentColor: Color? = null
}

class ElevatedCardProps {
    var colors: CardColors = CardColors()
    var elevation: Float? = null
    var modifiers: List<Map<String, Any?>> = emptyList()
}

class ModalBottomSheetPropertiesRecord {
    var shouldDismissOnBackPress: Boolean = true
    var shouldDismissOnClickOutside: Boolean = true
}

class PlainTooltipViewProps {
    var containerColor: MutableState<Color?> = mutableStateOf(null)
    var contentColor: MutableState<Color?> = mutableStateOf(null)
    var modifiers: MutableState<List<Map<String, Any?>>> = mutableStateOf(emptyList())
}

class SingleChoiceSegmentedButtonRowProps {
    var modifiers: List<Map<String, Any?>> = emptyList()
}

class SizeParams {
    var width: Int = 0
    var height: Int = 0
}

class SuggestionChipColors {
    var containerColor: Color? = null
    var labelColor: Color? = null
    var iconContentColor: Color? = null
}

class ZIndexParams {
    var index: Float = 0f
}
