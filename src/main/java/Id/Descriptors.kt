package Id

import props.TypeArgument
import props.TypeFactory

typealias f_2 = props.ComponentPropsSpec

typealias h_2 = props.PropertySpec

typealias PropertyType = TypeArgument

interface PropertyAccessor : props.IndexAccessor {
    fun a(propertyIndex: Int, target: Any?): Any?

    fun b(target: Any?, propertyIndex: Int, value: Any?)

    override fun read(index: Int, obj: Any?) = a(index, obj)

    override fun write(obj: Any?, index: Int, value: Any?) = b(obj, index, value)
}

object p_2 {
    @JvmField val k = TypeFactory.BOOLEAN
    @JvmField val i = TypeFactory.STRING
    @JvmField val e = TypeFactory.FLOAT

    @JvmStatic
    fun a(type: Class<*>, nullable: Boolean, nested: f_2?) = TypeFactory.create(type, nullable, nested)

    @JvmStatic
    fun b(type: Class<*>, nullable: Boolean, arguments: List<TypeArgument>) = TypeFactory.createCollection(type, nullable, arguments)
}

object e_2 {
    @JvmField val a = props.DefaultValues.NO_CLASS_REFS
    @JvmField val b = props.DefaultValues.NO_METADATA
}
