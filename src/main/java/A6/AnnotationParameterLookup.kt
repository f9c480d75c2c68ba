/*
 * Returns the first parameter whose a.a equals the name's a, else null.
 */
package A6

object AnnotationParameterLookup {
    /** The annotation class's parameter of that name, if any. */
    @JvmStatic
    fun C(name: Me.DeclarationName, annotationClass: ne.ClassDescriptor): Any? = annotationClass.parameters.firstOrNull { it.a.a == name.a }
}
