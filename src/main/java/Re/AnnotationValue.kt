package Re

/** An annotation as a value. */
class AnnotationValue(@JvmField val a: Any?)

/** A class literal: the class and its array dimensions. */
data class ClassLiteralValue(val classId: Me.ClassId, val arrayDimensions: Int)

/** An enum entry as a value. */
data class EnumValue(val enumClassId: Me.ClassId, val entry: Me.DeclarationName)

/** A class-literal value of a plain class. */
data class NormalClassValue(val value: ClassLiteralValue)

/** A class reference as a value. */
data class KClassValue(val value: NormalClassValue)

/** An array as a value, with its type. */
class ArrayValue(@JvmField val a: List<*>, @JvmField val b: df.KotlinType)

/** A constant as a value. */
data class ConstantValue(val value: Any?)
