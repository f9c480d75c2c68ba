/*
 * Interfaces for reading annotations as a stream: a member visitor hands out one visitor per
 * annotation, which hands out more for nested annotations and array arguments, each ended by a.
 */
package Fe

/** Visits the annotations of a member: c for each annotation, a at the end. */
interface MemberAnnotationVisitor {
    /**
     * classId and source name the annotation; the returned visitor may be null.
     */
    fun c(classId: Me.ClassId, source: se.SourceElement): AnnotationArgumentVisitor?

    fun a()
}

/** Visits an annotation's arguments, one per call, then a at the end. */
interface AnnotationArgumentVisitor {
    /**
     * For an argument that is itself an annotation of class classId.
     */
    fun D(classId: Me.ClassId, name: Me.DeclarationName): AnnotationArgumentVisitor?

    fun E(name: Me.DeclarationName, value: Any?)

    /**
     * For an array argument, whose elements then arrive through b, d, e and f.
     */
    fun o(name: Me.DeclarationName): AnnotationArrayArgumentVisitor?

    fun s(name: Me.DeclarationName, value: Re.ClassLiteralValue)

    /**
     * An enum argument: the enum's class and the entry's name.
     */
    fun v(name: Me.DeclarationName, enumClassId: Me.ClassId, enumEntryName: Me.DeclarationName)

    fun a()
}

/** Visits the elements of an array argument, then a at the end. */
interface AnnotationArrayArgumentVisitor {
    fun b(value: Any?)

    fun d(enumClassId: Me.ClassId, entry: Me.DeclarationName)

    fun e(value: Re.ClassLiteralValue)

    fun f(classId: Me.ClassId): AnnotationArgumentVisitor?

    fun a()
}

/** A member's signature (a): name and JVM descriptor. */
data class MemberSignature(@JvmField val a: String)
