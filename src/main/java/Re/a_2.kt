package Re

/** An annotation as a value. */
class a_2(@JvmField val a: Any?)

/** A class literal: the class and its array dimensions. */
data class f_2(val classId: Me.b_2, val arrayDimensions: Int)

/** An enum entry as a value. */
data class i_2(val enumClassId: Me.b_2, val entry: Me.e_2)

/** A class-literal value of a plain class. */
data class r_2(val value: f_2)

/** A class reference as a value. */
data class t_2(val value: r_2)

/** An array as a value, with its type. */
class y_2(@JvmField val a: List<*>, @JvmField val b: df.v_2)

/** A constant as a value. */
data class ConstantValue(val value: Any?)
