package he

/** The container of callables: a class or a package, by its Java class (a). */
open class F_2(@JvmField val a: Class<*>)

/** A function of container a, described by b. */
open class H_2(@JvmField val a: F_2, @JvmField val b: ne.u_2)

/** A read-only property with no receiver, one or two (a0_2, d0_2, g0_2); J_2, L_2 and N_2 are their mutable forms. */
open class a0_2(@JvmField val a: F_2, @JvmField val b: qe.I_2)

open class d0_2(a: F_2, b: qe.I_2) : a0_2(a, b)

open class g0_2(a: F_2, b: qe.I_2) : a0_2(a, b)

class J_2(a: F_2, b: qe.I_2) : a0_2(a, b)

class L_2(a: F_2, b: qe.I_2) : d0_2(a, b)

class N_2(a: F_2, b: qe.I_2) : g0_2(a, b)
