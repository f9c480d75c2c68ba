/*
 * Shared prop type and default constants, and an accessor that maps generic index-based reads and
 * writes onto its own a and b.
 */
package Id

import props.TypeArgument
import props.TypeFactory

interface PropertyAccessor : props.IndexAccessor {
    fun a(propertyIndex: Int, target: Any?): Any?

    fun b(target: Any?, propertyIndex: Int, value: Any?)

    /**
     * These bridge props.IndexAccessor to a and b, so an implementer writes only those two
     * methods.
     */
    override fun read(index: Int, obj: Any?) = a(index, obj)

    override fun write(obj: Any?, index: Int, value: Any?) = b(obj, index, value)
}

object Types {
    @JvmField val k = TypeFactory.BOOLEAN
    @JvmField val i = TypeFactory.STRING
    @JvmField val e = TypeFactory.FLOAT

    @JvmStatic
    fun a(type: Class<*>, nullable: Boolean, nested: props.ComponentPropsSpec?) = TypeFactory.create(type, nullable, nested)

    @JvmStatic
    fun b(type: Class<*>, nullable: Boolean, arguments: List<TypeArgument>) = TypeFactory.createCollection(type, nullable, arguments)
}

object Defaults {
    @JvmField val a = props.DefaultValues.NO_CLASS_REFS
    @JvmField val b = props.DefaultValues.NO_METADATA
}
