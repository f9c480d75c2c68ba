/*
 * A ComponentPropsSpec lists a class's PropertySpecs. Each spec pairs a name, annotations and a
 * TypeArgument with an index and an IndexAccessor that reads and writes by that index. TypeFactory
 * and DefaultValues offer shared type values and empty arrays under several names, which all
 * return the same instances. PropertyAccessor routes each accessor group's own method names onto
 * read and write.
 */
package props

import metadata.PropertyMetadata
import saveable.ClassRef

/*
 * The property tables that describe records and Compose props to the module framework, in place of
 * kotlin-reflect: a class, its class-level references, one PropertySpec per property (name,
 * annotations, type, index, accessor) and opaque metadata slots. The files name this one framework
 * under several names; each further name is a typealias of the classes here, except where its
 * callers need other member names:
 * - accessors (each group overrides its own method names, bridged onto read/write):
 *   props.PropertyAccessor, reflection.PropertyAccessor, app.ui.props.PropertyRegistry.PropertyAccessor
 *   (also root PropertyRegistry.PropertyAccessor), Id.PropertyAccessor;
 * - TypeFactory below carries every group's member names; Id.Types and Id.Defaults give some of them under one-letter names;
 * - the empty argument list is scope.Scope (DEFAULT, INSTANCE) and Kd.EmptyArgumentList.a.
 */

/** Reads and writes one property of a record by the index its table gives it. */
interface IndexAccessor {
    fun read(index: Int, obj: Any?): Any?

    fun write(obj: Any?, index: Int, value: Any?)
}

/** Stands for a KType: the class (null for a star projection), nullability, the nested table and type arguments. */
class TypeArgument(
    val type: Class<*>?,
    val nullable: Boolean,
    val nested: ComponentPropsSpec? = null,
    val arguments: List<TypeArgument> = emptyList(),
)

/**
 * The index is what the accessor receives, so read(index, obj) and write(obj, index, value) reach
 * the same property; note that the two calls take their arguments in different orders.
 */
class PropertySpec(
    val name: String,
    val annotations: Array<ClassRef>,
    val type: TypeArgument,
    val index: Int,
    val accessor: IndexAccessor,
)

/**
 * A TypeArgument can point at another table of this kind through nested, so properties whose
 * values are records form a tree of specs.
 */
class ComponentPropsSpec(
    val propsClass: Class<*>,
    val interfaces: Array<ClassRef>,
    val properties: Array<PropertySpec>,
    val metadata: Array<PropertyMetadata>,
)

/** The table of each record class that a property names without one, as reflection on the class would give it. */
val recordTables: Map<Class<*>, ComponentPropsSpec> by lazy {
    /**
     * Built on first access and then cached. The keys are each descriptor's propsClass, and if two
     * descriptors share a class, the later one in the list wins.
     */
    listOf(app.video.fields.VideoSizeProperties.descriptor, documentpicker.descriptors.DocumentInfoDescriptor.descriptor).associateBy { it.propsClass }
}

object TypeFactory {
    /**
     * A plain type with an optional nested table and no type arguments; of, typeOf, simpleType and
     * classType below all forward here.
     */
    @JvmStatic
    fun create(type: Class<*>, nullable: Boolean, nested: ComponentPropsSpec?) = TypeArgument(type, nullable, nested)

    /**
     * A type with arguments, for example a non-null list of strings as
     * createCollection(List::class.java, false, listOf(STRING)). It never carries a nested table,
     * and generic, parameterized and their Type variants forward here.
     */
    @JvmStatic
    fun createCollection(type: Class<*>, nullable: Boolean, arguments: List<TypeArgument>) =
        TypeArgument(type, nullable, null, arguments)

    fun of(type: Class<*>, nullable: Boolean, nested: ComponentPropsSpec?) = create(type, nullable, nested)
    fun typeOf(type: Class<*>, nullable: Boolean, nested: ComponentPropsSpec?) = create(type, nullable, nested)
    fun simpleType(type: Class<*>, nullable: Boolean, nested: ComponentPropsSpec?) = create(type, nullable, nested)
    fun classType(type: Class<*>, nullable: Boolean, nested: ComponentPropsSpec?) = create(type, nullable, nested)
    fun generic(type: Class<*>, nullable: Boolean, arguments: List<TypeArgument>) = createCollection(type, nullable, arguments)
    fun parameterized(type: Class<*>, nullable: Boolean, arguments: List<TypeArgument>) = createCollection(type, nullable, arguments)
    fun parameterizedType(type: Class<*>, nullable: Boolean, arguments: List<TypeArgument>) = createCollection(type, nullable, arguments)
    fun genericType(type: Class<*>, nullable: Boolean, arguments: List<TypeArgument>) = createCollection(type, nullable, arguments)

    /**
     * Primitive types use their boxed Java classes, so the type of INT is java.lang.Integer, not
     * int.
     */
    @JvmField val BOOLEAN = TypeArgument(Boolean::class.javaObjectType, false)
    @JvmField val STRING = TypeArgument(String::class.java, false)
    @JvmField val NULLABLE_STRING = TypeArgument(String::class.java, true)
    @JvmField val INT = TypeArgument(Int::class.javaObjectType, false)
    @JvmField val NULLABLE_INT = TypeArgument(Int::class.javaObjectType, true)
    @JvmField val LONG = TypeArgument(Long::class.javaObjectType, false)
    @JvmField val NULLABLE_LONG = TypeArgument(Long::class.javaObjectType, true)
    @JvmField val FLOAT = TypeArgument(Float::class.javaObjectType, false)
    @JvmField val NULLABLE_FLOAT = TypeArgument(Float::class.javaObjectType, true)
    @JvmField val STAR = TypeArgument(null, true)
    /**
     * These properties return the same instances as the fields above, so identity comparisons
     * between them hold.
     */
    val booleanType = BOOLEAN
    val string = STRING
    val stringType = STRING
    val nullableString = NULLABLE_STRING
    val intType = INT
    val optionalIntType = NULLABLE_INT
    val float = FLOAT
}

object DefaultValues {
    /**
     * Shared empty arrays; every other name in this object returns one of these two instances.
     */
    @JvmField val NO_CLASS_REFS = arrayOf<ClassRef>()
    @JvmField val NO_METADATA = arrayOf<PropertyMetadata>()
    val classRefs = NO_CLASS_REFS
    val CLASS_REFS = NO_CLASS_REFS
    val DEFAULT_ANNOTATIONS = NO_CLASS_REFS
    val metadata = NO_METADATA
    val propertyMetadata = NO_METADATA
    val DEFAULT_METADATA = NO_METADATA
}

/** The accessor of the dropdown, document picker and AES tables. */
interface PropertyAccessor : IndexAccessor {
    /**
     * A read goes from getProperty(index, obj) to getProperty(obj, index) and then to
     * getValue(index, obj). An accessor overrides whichever step its group names, and one that
     * overrides none throws UnsupportedOperationException.
     */
    fun getProperty(index: Int, obj: Any?): Any? = getProperty(obj, index)

    fun getProperty(objectToBind: Any?, propertyIndex: Int): Any? = getValue(propertyIndex, objectToBind)

    fun getValue(index: Int, obj: Any?): Any? = throw UnsupportedOperationException()

    /**
     * A write goes from setProperty to setValue. A null obj throws NullPointerException at obj!!
     * before setValue runs, and an accessor that overrides neither method throws
     * UnsupportedOperationException.
     */
    fun setProperty(obj: Any?, index: Int, value: Any?) = setValue(obj!!, index, value)

    fun setValue(obj: Any, index: Int, value: Any?): Unit = throw UnsupportedOperationException()

    /**
     * These route IndexAccessor onto the chains above, so a table only ever calls read and write.
     */
    override fun read(index: Int, obj: Any?) = getProperty(index, obj)

    override fun write(obj: Any?, index: Int, value: Any?) = setProperty(obj, index, value)
}
