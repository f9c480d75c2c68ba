package O6

object b_2 {
    /** The class of a type argument. */
    @JvmStatic
    fun X(type: Any?): Any? = (type as props.TypeArgument).type!!.kotlin
}
