/*
 * Declares a visitor with one method per descriptor type. Each method takes the descriptor and a
 * pass-through data value and returns a result, except k, which takes data first. ClassDescriptor
 * builds one type constructor from itself and its supertypes, returns it from e0, and serves as
 * its own original.
 */
package ne

/** Visits a declaration descriptor by its kind; data is passed through. */
interface DeclarationDescriptorVisitor {
    fun A(descriptor: FunctionDescriptor, data: Any?): Any?
    fun I(descriptor: qe.C_2, data: Any?): Any?
    fun K(descriptor: qe.ConstructorDescriptor, data: Any?): Any?
    fun d(descriptor: qe.h_2, data: Any?): Any?
    fun e(descriptor: qe.v_2, data: Any?): Any?
    fun h(descriptor: qe.PropertyGetterDescriptor, data: Any?): Any?
    fun k(data: Any?, descriptor: qe.A_2): Any?
    fun q(descriptor: qe.z_2, data: Any?): Any?
    fun t(descriptor: qe.S_2, data: Any?): Any?
    fun u(descriptor: qe.f_2, data: Any?): Any?
    fun w(descriptor: qe.PropertySetterDescriptor, data: Any?): Any?
    fun x(descriptor: qe.PropertyDescriptor, data: Any?): Any?
    fun y(descriptor: qe.x_2, data: Any?): Any?
}

/** A function descriptor. */
interface FunctionDescriptor

/** A classifier descriptor; a() is its original. */
interface ClassifierDescriptor {
    fun a(): ClassifierDescriptor
}

/** A class descriptor, with the type constructor (e0) that holds its supertypes. */
open class ClassDescriptor(supertypes: Collection<df.KotlinType>) : ClassifierDescriptor {
    /**
     * Built once in the constructor from this descriptor and its supertypes; every call to e0
     * returns this same instance.
     */
    private val typeConstructor = df.TypeConstructor(this, supertypes)

    /**
     * A class descriptor is its own original, so a() always returns this.
     */
    override fun a(): ClassifierDescriptor = this

    fun e0() = typeConstructor

    /** As an annotation class: the value parameters of its constructor. */
    @JvmField var parameters: List<qe.ValueParameterDescriptor> = emptyList()
}

/** The accessibility provider of a pager (d). */
class PagerAccessibilityProvider(@JvmField val d: Any?)
