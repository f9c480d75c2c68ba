package app.ui.props

import expo.modules.ui.ExitTransitionRecord

object ExitTransitionRecordDescriptor : Id.PropertyAccessor {
    @JvmField
    val descriptor = Id.f_2(
        ExitTransitionRecord::class.java,
        arrayOf(C0.p_2(Mc.K_2::class.java, 7, Kd.EmptyArgumentList.a)),
        arrayOf(
            Id.h_2("type", arrayOf(C0.p_2(Fc.a_2::class.java, 7, Kd.EmptyArgumentList.a)), Id.p_2.i, 0, this),
            Id.h_2("durationMillis", arrayOf(C0.p_2(Fc.a_2::class.java, 7, Kd.EmptyArgumentList.a)), Id.p_2.a(Int::class.javaObjectType, true, null), 1, this),
        ),
        Id.e_2.b,
    )

    override fun a(propertyIndex: Int, target: Any?): Any? = when (propertyIndex) {
        0 -> (target as ExitTransitionRecord).type
        1 -> (target as ExitTransitionRecord).durationMillis
        else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }

    override fun b(target: Any?, propertyIndex: Int, value: Any?) {
        when (propertyIndex) {
            0 -> (target as ExitTransitionRecord).type = value as String
            1 -> (target as ExitTransitionRecord).durationMillis = value as Int?
            else -> throw IndexOutOfBoundsException(propertyIndex.toString())
        }
    }
}
