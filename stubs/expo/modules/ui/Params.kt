// Stand-in for Expo UI (expo-ui, expo.modules.ui): the modifier parameter records, the slot view and the date-picker dialog props.
package expo.modules.ui

import android.content.Context
import expo.modules.kotlin.views.ExpoComposeView

class AlignParams
class AlphaParams
class BackgroundParams
class BlurParams
class BorderParams
class OffsetParams
class PaddingAllParams
class PaddingParams
class RotateParams
class SemanticsParams
class ShadowGeometryParams
class ShadowParams
class TestIDParams
class WeightParams
class WrapContentHeightParams
class WrapContentWidthParams

class SlotView(context: Context) : ExpoComposeView(context) {
    var slotName: String = ""
}

class DatePickerDialogProps {
    var confirmButtonLabel: String? = null
    var dismissButtonLabel: String? = null
}
