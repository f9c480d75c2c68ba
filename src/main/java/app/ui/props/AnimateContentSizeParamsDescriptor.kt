package app.ui.props

import expo.modules.ui.AnimateContentSizeParams

object AnimateContentSizeParamsDescriptor : Id.PropertyAccessor {
    @JvmField
    val descriptor = Id.f_2(
        AnimateContentSizeParams::class.java,
        arrayOf(C0.p_2(Mc.K_2::class.java, 7, Kd.EmptyArgumentList.a)),
        arrayOf(
            Id.h_2(
                "dampingRatio",
                arrayOf(C0.p_2(Fc.a_2::class.java, 7, Kd.EmptyArgumentList.a)),
                Id.p_2.e,
                0,
                this,
            ),
            Id.h_2(
                "stiffness",
                arrayOf(C0.p_2(Fc.a_2::class.java, 7, Kd.EmptyArgumentList.a)),
                Id.p_2.e,
                1,
                this,
            ),
        ),
        arrayOf(n6.l(), n6.l(), n6.l(), n6.l(), n6.l(), n6.l()),
    )

    /**
     * propertyIndex must match the index given each field in the descriptor: 0 reads dampingRatio,
     * 1 reads stiffness. Any other index throws IndexOutOfBoundsException.
     */
    override fun a(propertyIndex: Int, target: Any?): Any? {
        return when (propertyIndex) {
            0 -> obj(target).dampingRatio
            1 -> obj(target).stiffness
            else -> throw IndexOutOfBoundsException(propertyIndex.toString())
        }
    }

    override fun b(target: Any?, propertyIndex: Int, value: Any?) {
        when (propertyIndex) {
            // The cast to Float throws on null or any other type, so both fields stay non-null.
            0 -> obj(target).dampingRatio = value as Float
            1 -> obj(target).stiffness = value as Float
            else -> throw IndexOutOfBoundsException(propertyIndex.toString())
        }
    }

    private fun obj(target: Any?): AnimateContentSizeParams = target as AnimateContentSizeParams
}
