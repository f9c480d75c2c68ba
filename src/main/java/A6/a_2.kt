package A6

object a_2 {
    /** The annotation class's parameter of that name, if any. */
    @JvmStatic
    fun C(name: Me.e_2, annotationClass: ne.e_2): Any? = annotationClass.parameters.firstOrNull { it.a.a == name.a }
}
