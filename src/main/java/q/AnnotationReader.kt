/*
 * Collects an annotation's arguments into map b, keyed by name, as visitor callbacks arrive. A
 * repeated name overwrites the earlier value. When a runs, an AnnotationInfo of class e with b is
 * added to f.
 */
package q

import Fe.d_2
import Fe.AnnotationArgumentVisitor

/** Reads one annotation (class e, descriptor d) of loader c: its arguments go to b, and at the end the annotation
 * goes to f. */
class AnnotationReader(@JvmField val c: d_2, @JvmField val d: ne.ClassDescriptor?, @JvmField val e: Me.ClassId, @JvmField val f: MutableCollection<Any?>) : AnnotationArgumentVisitor {
    @JvmField val b = HashMap<Any?, Any?>()

    /**
     * Hands c.N a one-off list whose add also stores each added element, cast to AnnotationInfo,
     * under name as an AnnotationValue.
     */
    override fun D(classId: Me.ClassId, name: Me.DeclarationName): AnnotationArgumentVisitor? = c.N(classId, ne.O_2.c0, object : ArrayList<Any?>() {
        override fun add(element: Any?) = super.add(element).also { b[name] = Re.AnnotationValue(element as oe.AnnotationInfo) }
    })

    override fun E(name: Me.DeclarationName, value: Any?) {
        // Stores whatever d_2.s returns for this name and value.
        b[name] = d_2.s(c, name, value)
    }

    override fun o(name: Me.DeclarationName): Fe.AnnotationArrayArgumentVisitor? = app.dispatch.MultiHolder(c, name, this)

    override fun s(name: Me.DeclarationName, value: Re.ClassLiteralValue) {
        b[name] = Re.KClassValue(Re.NormalClassValue(value))
    }

    override fun v(name: Me.DeclarationName, enumClassId: Me.ClassId, enumEntryName: Me.DeclarationName) {
        b[name] = Re.EnumValue(enumClassId, enumEntryName)
    }

    override fun a() {
        // The map b is passed without a copy, so any later write to b shows in the added
        // AnnotationInfo.
        f.add(oe.AnnotationInfo(e, b))
    }
}
