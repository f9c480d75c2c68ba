/*
 * Wraps a type constructor that m returns; the constructor's B and C return the classifier and
 * supertypes as given.
 */
package df

/** A Kotlin type, by its constructor. */
class KotlinType(private val constructor: TypeConstructor) {
    fun m() = constructor
}

/** A type's constructor: its classifier (B) and supertypes (C). */
class TypeConstructor(private val classifier: ne.ClassifierDescriptor?, private val supertypes: Collection<KotlinType>) {
    fun B() = classifier

    fun C() = supertypes
}
