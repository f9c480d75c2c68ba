/*
 * Descriptor classes: a property's receivers and mutability as plain fields, and constructor,
 * getter and setter descriptors that implement ne.FunctionDescriptor with no members of their own.
 */
package qe

/** A property descriptor: u and v its dispatch and extension receivers, g true when it is a var. */
class PropertyDescriptor(@JvmField val u: Any?, @JvmField val v: Any?, @JvmField val g: Boolean)

/** A constructor descriptor. */
class ConstructorDescriptor : ne.FunctionDescriptor

/** A property getter descriptor. */
class PropertyGetterDescriptor : ne.FunctionDescriptor

/** A property setter descriptor. */
class PropertySetterDescriptor : ne.FunctionDescriptor

class A_2

class C_2

class S_2

class f_2

class h_2

class v_2

class x_2

class z_2
