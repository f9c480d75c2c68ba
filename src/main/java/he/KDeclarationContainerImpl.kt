/*
 * Models reflection objects as plain holders that pair a container with a descriptor; none of them
 * does any lookup. Every property class extends KProperty0Impl, and each mutable class extends its
 * read-only counterpart. So an is-check for KProperty0Impl matches all six classes, and one for
 * KProperty1Impl also matches KMutableProperty1Impl.
 */
package he

/** The container of callables: a class or a package, by its Java class (a). */
open class KDeclarationContainerImpl(@JvmField val a: Class<*>)

/** A function of container a, described by b. */
open class KFunctionImpl(@JvmField val a: KDeclarationContainerImpl, @JvmField val b: ne.FunctionDescriptor)

/** A read-only property with no receiver, one or two (KProperty0Impl, KProperty1Impl, KProperty2Impl); KMutableProperty0Impl, KMutableProperty1Impl and KMutableProperty2Impl are their mutable forms. */
open class KProperty0Impl(@JvmField val a: KDeclarationContainerImpl, @JvmField val b: qe.PropertyDescriptor)

/**
 * Open so that KMutableProperty1Impl can extend it.
 */
open class KProperty1Impl(a: KDeclarationContainerImpl, b: qe.PropertyDescriptor) : KProperty0Impl(a, b)

open class KProperty2Impl(a: KDeclarationContainerImpl, b: qe.PropertyDescriptor) : KProperty0Impl(a, b)

class KMutableProperty0Impl(a: KDeclarationContainerImpl, b: qe.PropertyDescriptor) : KProperty0Impl(a, b)

class KMutableProperty1Impl(a: KDeclarationContainerImpl, b: qe.PropertyDescriptor) : KProperty1Impl(a, b)

class KMutableProperty2Impl(a: KDeclarationContainerImpl, b: qe.PropertyDescriptor) : KProperty2Impl(a, b)
