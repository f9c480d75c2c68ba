/*
 * Bridges two accessor styles to IndexAccessor: read and write go to get and set, which by default
 * go on to getPropertyValue and setPropertyValue. Those throw UnsupportedOperationException, so an
 * implementer must override one of the two pairs.
 */
package app.ui.props.PropertyRegistry

typealias ComponentPropsSpec = props.ComponentPropsSpec

typealias PropertySpec = props.PropertySpec

typealias TypeFactory = props.TypeFactory

typealias DefaultValues = props.DefaultValues

/** The accessor of the app/ui/props tables: get/set in some, getPropertyValue/setPropertyValue in others. */
interface PropertyAccessor : props.IndexAccessor {
    fun get(index: Int, obj: Any?): Any? = getPropertyValue(index, obj)

    /**
     * obj!! throws NullPointerException for a null target before setPropertyValue runs.
     */
    fun set(obj: Any?, index: Int, value: Any?) = setPropertyValue(obj!!, index, value)

    fun getPropertyValue(index: Int, obj: Any?): Any? = throw UnsupportedOperationException()

    fun setPropertyValue(obj: Any, index: Int, value: Any?): Unit = throw UnsupportedOperationException()

    override fun read(index: Int, obj: Any?) = get(index, obj)

    override fun write(obj: Any?, index: Int, value: Any?) = set(obj, index, value)
}
