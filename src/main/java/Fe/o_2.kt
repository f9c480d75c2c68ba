package Fe

/** Visits the annotations of a member: c for each annotation, a at the end. */
interface o_2 {
    fun c(classId: Me.b_2, source: se.a_2): m?

    fun a()
}

/** Visits an annotation's arguments, one per call, then a at the end. */
interface m {
    fun D(classId: Me.b_2, name: Me.e_2): m?

    fun E(name: Me.e_2, value: Any?)

    fun o(name: Me.e_2): n_2?

    fun s(name: Me.e_2, value: Re.f_2)

    fun v(name: Me.e_2, enumClassId: Me.b_2, enumEntryName: Me.e_2)

    fun a()
}

/** Visits the elements of an array argument, then a at the end. */
interface n_2 {
    fun b(value: Any?)

    fun d(enumClassId: Me.b_2, entry: Me.e_2)

    fun e(value: Re.f_2)

    fun f(classId: Me.b_2): m?

    fun a()
}

/** A member's signature (a): name and JVM descriptor. */
data class q_2(@JvmField val a: String)
