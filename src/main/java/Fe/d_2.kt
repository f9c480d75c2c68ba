package Fe

/** Builds a module's definition: S records a function by name with the types of its parameters. */
open class d_2 {
    @JvmField val functions = LinkedHashMap<String, List<Mc.a_2>>()

    fun S(name: String, types: Array<Mc.a_2>): Any? = functions.put(name, types.toList())

    /** The annotation classes that loaded annotations may name. */
    @JvmField val annotationClasses = HashMap<Me.b_2, ne.e_2>()

    /** A visitor that adds the annotation it reads to result. */
    fun O(classId: Me.b_2, source: se.a_2, result: MutableList<Any?>): q.r1_2? = N(classId, source, result)

    fun N(classId: Me.b_2, source: se.a_2, result: MutableList<Any?>) = q.r1_2(this, annotationClasses[classId], classId, result)

    /** Whether the annotation is the container of a repeatable one. */
    fun K(classId: Me.b_2) = classId.a.endsWith(".Container")

    companion object {
        /** An argument's constant value. */
        @JvmStatic
        fun s(loader: d_2, name: Me.e_2, value: Any?): Any? = Re.ConstantValue(value)
    }
}
