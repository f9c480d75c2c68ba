package ne

/** Visits a declaration descriptor by its kind; data is passed through. */
interface m {
    fun A(descriptor: u_2, data: Any?): Any?
    fun I(descriptor: qe.C_2, data: Any?): Any?
    fun K(descriptor: qe.i_2, data: Any?): Any?
    fun d(descriptor: qe.h_2, data: Any?): Any?
    fun e(descriptor: qe.v_2, data: Any?): Any?
    fun h(descriptor: qe.J_2, data: Any?): Any?
    fun k(data: Any?, descriptor: qe.A_2): Any?
    fun q(descriptor: qe.z_2, data: Any?): Any?
    fun t(descriptor: qe.S_2, data: Any?): Any?
    fun u(descriptor: qe.f_2, data: Any?): Any?
    fun w(descriptor: qe.K_2, data: Any?): Any?
    fun x(descriptor: qe.I_2, data: Any?): Any?
    fun y(descriptor: qe.x_2, data: Any?): Any?
}

/** A function descriptor. */
interface u_2

/** A classifier descriptor; a() is its original. */
interface h_2 {
    fun a(): h_2
}

/** A class descriptor, with the type constructor (e0) that holds its supertypes. */
open class e_2(supertypes: Collection<df.v_2>) : h_2 {
    private val typeConstructor = df.TypeConstructor(this, supertypes)

    override fun a(): h_2 = this

    fun e0() = typeConstructor

    /** As an annotation class: the value parameters of its constructor. */
    @JvmField var parameters: List<qe.T_2> = emptyList()
}

/** The accessibility provider of a pager (d). */
class E_2(@JvmField val d: Any?)
