package Ze

/** Finds the data of a class by its id. */
interface e_2 {
    fun V0(classId: Me.b_2): d_2?
}

/** A class's data: its proto with the names and version to read it, and its source. */
class d_2(@JvmField val a: Je.g_2, @JvmField val b: He.k_2, @JvmField val c: Ie.a_2, @JvmField val d: se.a_2)

/** Tells where a class comes from. */
class B_2(private val source: (Me.b_2) -> se.a_2) {
    fun invoke(classId: Me.b_2): se.a_2 = source(classId)
}

/** What deserialization uses: a, its storage manager. */
class i_2(@JvmField val a: cf.l)
