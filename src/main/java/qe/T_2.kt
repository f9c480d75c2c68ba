package qe

/** A value parameter: its name (a) and type. */
class T_2(@JvmField val a: Me.e_2, @JvmField val type: df.v_2)
