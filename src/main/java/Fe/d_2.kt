/*
 * Holds a module's registered functions and the annotation classes that readers look up; O and N
 * make a reader that adds one annotation to the caller's list.
 */
package Fe

/** Builds a module's definition: S records a function by name with the types of its parameters. */
open class d_2 {
    @JvmField val functions = LinkedHashMap<String, List<Mc.ParameterType>>()

    /**
     * A repeated name replaces the earlier types; put returns the previous list, or null.
     */
    fun S(name: String, types: Array<Mc.ParameterType>): Any? = functions.put(name, types.toList())

    /** The annotation classes that loaded annotations may name. */
    @JvmField val annotationClasses = HashMap<Me.ClassId, ne.ClassDescriptor>()

    /** A visitor that adds the annotation it reads to result. */
    fun O(classId: Me.ClassId, source: se.SourceElement, result: MutableList<Any?>): q.AnnotationReader? = N(classId, source, result)

    /**
     * A class id missing from annotationClasses hands the reader a null descriptor.
     */
    fun N(classId: Me.ClassId, source: se.SourceElement, result: MutableList<Any?>) = q.AnnotationReader(this, annotationClasses[classId], classId, result)

    /** Whether the annotation is the container of a repeatable one. */
    fun K(classId: Me.ClassId) = classId.a.endsWith(".Container")

    /**
     * s ignores loader and name and wraps only the value.
     */
    companion object {
        /** An argument's constant value. */
        @JvmStatic
        fun s(loader: d_2, name: Me.DeclarationName, value: Any?): Any? = Re.ConstantValue(value)
    }
}
