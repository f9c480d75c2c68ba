/*
 * Bridges two accessor naming schemes: read and write forward to getValue and setValue, which
 * forward to get and set, which throw UnsupportedOperationException unless an implementer
 * overrides one pair.
 */
package reflection

typealias ComponentPropsSpec = props.ComponentPropsSpec

typealias PropertySpec = props.PropertySpec

typealias TypeFactory = props.TypeFactory

typealias DefaultValues = props.DefaultValues

/** The accessor of the text field and video tables: getValue/setValue in some, get/set in others. */
interface PropertyAccessor : props.IndexAccessor {
    fun getValue(index: Int, target: Any?): Any? = get(index, target)

    fun get(propertyIndex: Int, instance: Any?): Any? = throw UnsupportedOperationException()

    fun setValue(target: Any, index: Int, value: Any?) = set(target, index, value)

    fun set(instance: Any, propertyIndex: Int, value: Any?): Unit = throw UnsupportedOperationException()

    override fun read(index: Int, obj: Any?) = getValue(index, obj)

    /**
     * A null obj throws NullPointerException here before any setter runs.
     */
    override fun write(obj: Any?, index: Int, value: Any?) = setValue(obj!!, index, value)
}
