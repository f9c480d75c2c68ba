package qe

/** A property descriptor: u and v its dispatch and extension receivers, g true when it is a var. */
class I_2(@JvmField val u: Any?, @JvmField val v: Any?, @JvmField val g: Boolean)

/** A constructor descriptor. */
class i_2 : ne.u_2

/** A property getter descriptor. */
class J_2 : ne.u_2

/** A property setter descriptor. */
class K_2 : ne.u_2

class A_2

class C_2

class S_2

class f_2

class h_2

class v_2

class x_2

class z_2
