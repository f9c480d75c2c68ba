/*
 * Checks ParamClassProvider, a ClassSupplier whose invoke returns a KType chosen by an integer
 * kind. The named constants are instances of it with fixed kinds.
 */
package app.ui.props

import components.ComposableScope
import expo.modules.kotlin.views.ComposeFunctionHolder
import expo.modules.ui.SemanticsParams
import expo.modules.ui.ZIndexParams
import functions.ClassSupplier
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.reflect.typeOf

class ParamClassProviderTest {
    @Test fun eachKindGivesItsType() {
        val s: ClassSupplier = ParamClassProvider.ZINDEX_PARAMS_TYPE
        assertEquals(typeOf<ZIndexParams>(), s.invoke())
        assertEquals(typeOf<Int>(), ParamClassProvider.INT_TYPE_FOURTH.invoke())
        assertEquals(typeOf<ComposeFunctionHolder<ComposableScope>>(), ParamClassProvider(8).invoke())
    }

    @Test fun unmatchedKindsGiveSemanticsParams() {
        // Kinds outside the matched set, including negative and large values, give
        // SemanticsParams.
        for (k in listOf(29, -1, 99)) assertEquals(typeOf<SemanticsParams>(), ParamClassProvider(k).invoke())
    }
}
