/*
 * A KType with no arguments or annotations; as a data class, its equality compares classifier,
 * nullability and upperBound.
 */
package typeinfo

import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection

/** The type of a class with no type arguments, nullable or not. */
data class TypeInfo(
    override val classifier: KClassifier,
    override val isMarkedNullable: Boolean,
    val upperBound: Any?,
) : KType {
    override val arguments: List<KTypeProjection> get() = emptyList()

    override val annotations: List<Annotation> get() = emptyList()
}
