/*
 * Returns a reflected KType chosen by an integer kind, so a caller can ask for the type lazily
 * through ClassSupplier's invoke. The companion holds one prebuilt provider for each kind from 0
 * to 29, so callers share these instances instead of building their own. Several kinds resolve to
 * the same type, so the constant's name, not the type alone, tells which kind a caller holds.
 */
package app.ui.props

import components.ComposableScope
import expo.modules.kotlin.jni.worklets.Worklet
import expo.modules.kotlin.views.ComposeFunctionHolder
import expo.modules.ui.AlignParams
import expo.modules.ui.AlphaParams
import expo.modules.ui.AnimateContentSizeParams
import expo.modules.ui.BackgroundParams
import expo.modules.ui.BlurParams
import expo.modules.ui.BorderParams
import expo.modules.ui.OffsetParams
import expo.modules.ui.PaddingAllParams
import expo.modules.ui.PaddingParams
import expo.modules.ui.RotateParams
import expo.modules.ui.SemanticsParams
import expo.modules.ui.ShadowGeometryParams
import expo.modules.ui.ShadowParams
import expo.modules.ui.TestIDParams
import expo.modules.ui.WeightParams
import expo.modules.ui.WrapContentHeightParams
import expo.modules.ui.WrapContentWidthParams
import expo.modules.ui.ZIndexParams
import expo.modules.ui.convertibles.GraphicsLayerParams
import expo.modules.ui.state.WorkletCallback
import functions.ClassSupplier
import kotlin.reflect.KType
import kotlin.reflect.typeOf

// Supplies the reflected type for each parameter kind.
class ParamClassProvider(val kind: Int) : ClassSupplier {
  /**
   * typeOf is evaluated each time invoke runs. Any kind without its own branch ends in the final
   * else and yields SemanticsParams. That includes 29, negatives and anything above 29, so an
   * unexpected kind never throws here.
   */
  override fun invoke(): KType = when (kind) {
    // Kinds 0, 1, 7 and 9 all give Int, and 3 and 5 both give Worklet. For example,
    // ParamClassProvider(9).invoke() returns the same type as ParamClassProvider(0).invoke().
    0 -> typeOf<Int>()
    1 -> typeOf<Int>()
    2 -> typeOf<Boolean>()
    3 -> typeOf<Worklet>()
    4 -> typeOf<WorkletCallback>()
    5 -> typeOf<Worklet>()
    // typeOf keeps the generic argument, so kinds 6 and 8 both describe
    // ComposeFunctionHolder<ComposableScope> rather than the bare holder class.
    6 -> typeOf<ComposeFunctionHolder<ComposableScope>>()
    7 -> typeOf<Int>()
    8 -> typeOf<ComposeFunctionHolder<ComposableScope>>()
    9 -> typeOf<Int>()
    10 -> typeOf<PaddingAllParams>()
    11 -> typeOf<WrapContentWidthParams>()
    12 -> typeOf<WrapContentHeightParams>()
    13 -> typeOf<OffsetParams>()
    14 -> typeOf<BackgroundParams>()
    15 -> typeOf<BorderParams>()
    16 -> typeOf<ShadowParams>()
    17 -> typeOf<ShadowGeometryParams>()
    // Kinds 17 and 18 both give ShadowGeometryParams.
    18 -> typeOf<ShadowGeometryParams>()
    19 -> typeOf<AlphaParams>()
    20 -> typeOf<PaddingParams>()
    21 -> typeOf<BlurParams>()
    22 -> typeOf<RotateParams>()
    23 -> typeOf<GraphicsLayerParams>()
    24 -> typeOf<ZIndexParams>()
    25 -> typeOf<AnimateContentSizeParams>()
    26 -> typeOf<WeightParams>()
    27 -> typeOf<AlignParams>()
    28 -> typeOf<TestIDParams>()
    else -> typeOf<SemanticsParams>()
  }
  /**
   * Each constant wraps the kind whose branch produces the type in its name. For example,
   * INT_TYPE_THIRD holds kind 7, and its invoke returns typeOf<Int>().
   */
  companion object {
    val INT_TYPE = ParamClassProvider(0)
    val INT_TYPE_ALT = ParamClassProvider(1)
    val BOOLEAN_TYPE = ParamClassProvider(2)
    val WORKLET_TYPE = ParamClassProvider(3)
    val WORKLET_CALLBACK_TYPE = ParamClassProvider(4)
    val WORKLET_TYPE_ALT = ParamClassProvider(5)
    val COMPOSE_FUNCTION_TYPE = ParamClassProvider(6)
    val INT_TYPE_THIRD = ParamClassProvider(7)
    val COMPOSE_FUNCTION_HOLDER_TYPE = ParamClassProvider(8)
    val INT_TYPE_FOURTH = ParamClassProvider(9)
    val PADDING_ALL_PARAMS_TYPE = ParamClassProvider(10)
    val WRAP_CONTENT_WIDTH_PARAMS_TYPE = ParamClassProvider(11)
    val WRAP_CONTENT_HEIGHT_PARAMS_TYPE = ParamClassProvider(12)
    val OFFSET_PARAMS_TYPE = ParamClassProvider(13)
    val BACKGROUND_PARAMS_TYPE = ParamClassProvider(14)
    val BORDER_PARAMS_TYPE = ParamClassProvider(15)
    val SHADOW_PARAMS_TYPE = ParamClassProvider(16)
    val SHADOW_GEOMETRY_PARAMS_TYPE = ParamClassProvider(17)
    val SHADOW_GEOMETRY_PARAMS_TYPE_ALT = ParamClassProvider(18)
    val ALPHA_PARAMS_TYPE = ParamClassProvider(19)
    val PADDING_PARAMS_TYPE = ParamClassProvider(20)
    val BLUR_PARAMS_TYPE = ParamClassProvider(21)
    val ROTATE_PARAMS_TYPE = ParamClassProvider(22)
    val GRAPHICS_LAYER_PARAMS_TYPE = ParamClassProvider(23)
    val ZINDEX_PARAMS_TYPE = ParamClassProvider(24)
    val ANIMATE_CONTENT_SIZE_PARAMS_TYPE = ParamClassProvider(25)
    val WEIGHT_PARAMS_TYPE = ParamClassProvider(26)
    val ALIGN_PARAMS_TYPE = ParamClassProvider(27)
    val TEST_ID_PARAMS_TYPE = ParamClassProvider(28)
    /**
     * Kind 29 has no branch of its own, so this constant reaches SemanticsParams through the else
     * case.
     */
    val SEMANTICS_PARAMS_TYPE = ParamClassProvider(29)
  }
}
