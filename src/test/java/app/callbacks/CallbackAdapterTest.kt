/*
 * Checks the three modes of CallbackAdapter, which writes into a shared ObjectRef as it visits
 * nodes and returns a Boolean for each visit.
 */
package app.callbacks

import F0.AttachableTraversalNode
import K0.H_2
import a1.f_2
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class CallbackAdapterTest {
    @Test
    fun stopsAtTheFirstSetDecision() {
        val h = Ref.ObjectRef<Any?>()
        // In mode 0, an unset node returns true and stores nothing; the first set node is stored
        // and returns false.
        val v = CallbackAdapter(h, 0)
        assertEquals(true, v(AttachableTraversalNode(AttachableTraversalNode.Node(false))))
        assertNull(h.element)
        val set = AttachableTraversalNode(AttachableTraversalNode.Node(true))
        assertEquals(false, v(set))
        assertSame(set, h.element)
    }

    @Test
    fun keepsTheFirstSetEntry() {
        val h = Ref.ObjectRef<Any?>()
        // In mode 1, the first set entry is stored, and later set entries return true without
        // replacing it.
        val v = CallbackAdapter(h, 1)
        val a = f_2(true)
        assertEquals(true, v(f_2(false)))
        assertNull(h.element)
        v(a)
        assertEquals(true, v(f_2(true)))
        assertSame(a, h.element)
    }

    @Test
    fun keepsTheLastVisited() {
        val h = Ref.ObjectRef<Any?>()
        // In mode 2, every visit stores its node and returns true, so the last one visited
        // remains.
        val v = CallbackAdapter(h, 2)
        val b = H_2()
        v(H_2())
        assertEquals(true, v(b))
        assertSame(b, h.element)
    }
}
