package q

import Fe.d_2
import Fe.m

/** Reads one annotation (class e, descriptor d) of loader c: its arguments go to b, and at the end the annotation
 * goes to f. */
class r1_2(@JvmField val c: d_2, @JvmField val d: ne.e_2?, @JvmField val e: Me.b_2, @JvmField val f: MutableCollection<Any?>) : m {
    @JvmField val b = HashMap<Any?, Any?>()

    override fun D(classId: Me.b_2, name: Me.e_2): m? = c.N(classId, ne.O_2.c0, object : ArrayList<Any?>() {
        override fun add(element: Any?) = super.add(element).also { b[name] = Re.a_2(element as oe.b_2) }
    })

    override fun E(name: Me.e_2, value: Any?) {
        b[name] = d_2.s(c, name, value)
    }

    override fun o(name: Me.e_2): Fe.n_2? = app.dispatch.MultiHolder(c, name, this)

    override fun s(name: Me.e_2, value: Re.f_2) {
        b[name] = Re.t_2(Re.r_2(value))
    }

    override fun v(name: Me.e_2, enumClassId: Me.b_2, enumEntryName: Me.e_2) {
        b[name] = Re.i_2(enumClassId, enumEntryName)
    }

    override fun a() {
        f.add(oe.b_2(e, b))
    }
}
