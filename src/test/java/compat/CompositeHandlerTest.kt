/*
 * Tests CompositeHandler, whose many constructors each take a different pair or triple of
 * collaborators and whose methods act on them. Its areas include grid and word boundaries, emoji
 * spans, slot tracing, player forwarding, timed values, item animation records, cache reference
 * release, action-mode callbacks and handler posting. Several tests cast its first and second
 * fields to inspect the state a constructor built. Tests that touch the main looper advance it
 * explicitly with shadowOf(...).idle so posted work runs at a known point.
 */
package compat

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.SparseIntArray
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import appdelegate.WindowDelegate
import commandcheck.Command
import containers.KeyedMap
import containers.LongArrayMap
import containers.ObjectList
import containers.SimpleMap
import counting.CountingStrategy
import emoji.EmojiGlyph
import emoji.EmojiSpan
import emoji.SpannableWrapper
import itemanim.HolderInfo
import itemanim.PendingUpdate
import itemlist.HolderRecord
import itemlist.ItemHolder
import itemsource.ItemSource
import l8.MediaItem
import l8.SimplePlayer
import memcache.CacheEntry
import memcache.CountingCache
import menuwrapper.SupportMenu
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import playbackcommands.PlayerEvent
import playbackcommands.SeekToEvent
import playbackevents.EventSource
import player.PlayerImpl
import player.PlayerListener
import references.CloseableRef
import references.ReferenceReleaser
import results.OperationResult
import sessionconfig.ConfigProvider
import sessions.ContextSession
import slots.SlotCursor
import statekeys.StateKey
import supportmode.CallbackWrapper
import supportmode.SupportActionMode
import textboundary.BoundaryIterator
import transform.TransformResult
import transform.Transformer
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.FutureTask

@RunWith(RobolectricTestRunner::class)
class CompositeHandlerTest {
    @Test
    fun countsRowsInAGrid() {
        assertEquals(2, CompositeHandler.countRows(5, 2))
        assertEquals(3, CompositeHandler.countRows(6, 2))
        // A column count of 0 is accepted and still yields a count, 4, rather than throwing.
        assertEquals(4, CompositeHandler.countRows(3, 0))
    }

    @Test
    fun findsWordSegmentBoundaries() {
        val t = "hello world"
        val h = CompositeHandler(t, BoundaryIterator(t))
        assertEquals(6, h.nextWordBoundary(0))
        // -1 means there is no boundary in that direction; after index 6 there is no further word
        // start in "hello world".
        assertEquals(-1, h.nextWordBoundary(6))
        assertEquals(5, h.previousBoundary(0))
        assertEquals(6, h.nextBoundary(11))
        assertEquals(5, h.previousWordBoundary(11))
        assertEquals(-1, h.previousWordBoundary(5))
    }

    @Test
    fun collectsEmojiSpans() {
        val h = CompositeHandler(null, null)
        // A glyph built with 4 is declined: applySpan still returns true, but no spanned text is
        // produced.
        assertTrue(h.applySpan("hi \uD83D\uDE00", 3, 5, EmojiGlyph(4)))
        assertNull(h.getSpanned())
        val g = EmojiGlyph(0)
        // With 0 the span covers chars 3 to 5, the surrogate pair, and keeps the same glyph.
        assertTrue(h.applySpan("hi \uD83D\uDE00", 3, 5, g))
        val s = h.getSpanned() as SpannableWrapper
        val span = s.getSpans(0, s.length, Any::class.java).single() as EmojiSpan
        assertSame(g, span.glyph)
        assertEquals(3, s.getSpanStart(span))
        assertEquals(5, s.getSpanEnd(span))
    }

    @Test
    fun tracesSlotGroupsBeforeTheDelegatesItems() {
        val src = object : ItemSource {
            override fun collectItems(dataOffset: Int?) = listOf("X")

            override fun isBehindLiveWindow() = true
        }
        val c = SlotCursor(listOf("a", "b", "c", "d"), intArrayOf(4, 1, 2, 1), -1)
        val h = CompositeHandler(src, c)
        // With currentGroup at -1 only the source's items come back.
        assertEquals(listOf("X"), h.collectItems(null))
        c.currentGroup = 2
        // At group 2 the cursor's slots c and d come first, then the source's items; a dataOffset
        // of 0 keeps only c.
        assertEquals(listOf("c", "d", "X"), h.collectItems(null))
        assertEquals(listOf("c", "X"), h.collectItems(0))
        assertTrue(h.isBehindLiveWindow())
    }

    /**
     * Two media items give a timeline of two windows, so the next window after index 0 is 1.
     */
    private fun player() = PlayerImpl(SimplePlayer().apply { setItems(listOf(MediaItem(null), MediaItem(null))) }, Looper.getMainLooper())

    @Test
    fun forwardsToThePlayer() {
        val p = player().apply { durationMs = 180000 }
        val h = CompositeHandler(p, null)
        val heard = ArrayList<Any>()
        h.addListener(PlayerListener { heard += it })
        h.prepare()
        h.setPlayWhenReady(true)
        assertEquals(180000, h.getDuration())
        assertTrue(h.isPlaying() && h.getPlayWhenReady() && h.canChangePosition())
        assertEquals(3, h.getPlaybackState())
        assertEquals(2, h.getCurrentTimeline().getWindowCount())
        assertEquals(1, h.getNextWindowIndex())
        assertSame(Looper.getMainLooper(), h.getApplicationLooper())
        // The listener is notified twice, and each notification carries the handler h rather than
        // the inner player.
        assertEquals(listOf<Any>(h, h), heard)
        h.setMediaIndex(1)
        assertEquals(1, h.getCurrentMediaItemIndex())
    }

    @Test
    fun checksThePlayersThreadBeforeReadingItsState() {
        // The player is bound to the main looper, so reading its state from another thread fails
        // with IllegalStateException.
        val h = CompositeHandler(player(), null)
        val f = FutureTask { h.getPlaybackState() }
        Thread(f).apply { start() }.join()
        assertTrue(f.exceptionOrNull() is IllegalStateException)
    }

    /**
     * get() wraps the task's failure in an ExecutionException; cause unwraps it to the original
     * exception.
     */
    private fun FutureTask<*>.exceptionOrNull() = runCatching { get() }.exceptionOrNull()?.cause

    @Test
    fun queuesPlaybackCommandsAsEvents() {
        val src = EventSource()
        val h = CompositeHandler(Any(), src)
        h.onPlayRequested()
        h.onPauseRequested()
        h.onSkipRequested()
        h.onSeekRequested()
        h.onSeekBackRequested()
        h.onPrepareRequested()
        h.stop()
        h.onSeekToPosition(3, 5000)
        // The expected list relies on PlayerEvent.values() being in the same order as the calls
        // above; the seek keeps its 5000 position, and the 3 does not appear in the event.
        val e = PlayerEvent.values().toList() + SeekToEvent(5000)
        assertEquals(e, src.events.toList())
        assertTrue(h.acceptsCommand(Command()))
    }

    @Test
    fun readsTimedValues() {
        val h = CompositeHandler(arrayListOf<List<*>>(listOf("a"), listOf("b"), listOf("c")), arrayListOf(10L, 20L, 30L))
        // Times are 10, 20 and 30.
        assertEquals(3, h.getCount())
        assertEquals(20, h.getTimeUs(1))
        // indexOfTimeUs gives the first index whose time is strictly later: 20 gives 2, 5 gives 0,
        // and 30 gives -1 because nothing is later.
        assertEquals(2, h.indexOfTimeUs(20))
        assertEquals(0, h.indexOfTimeUs(5))
        assertEquals(-1, h.indexOfTimeUs(30))
        // getValuesForTime takes the entry with the last time not after the query, so 25 gives
        // "b"; 5 is before the first time and gives an empty list.
        assertEquals(listOf("b"), h.getValuesForTime(25))
        assertEquals(emptyList<Any>(), h.getValuesForTime(5))
        // Indexes outside 0..2 are rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { h.getTimeUs(3) }
        assertThrows(IllegalArgumentException::class.java) { h.getTimeUs(-1) }
    }

    @Test
    fun timedValuesStartAtTheirOwnTime() {
        val h = CompositeHandler(arrayListOf<List<*>>(listOf("a"), listOf("b"), listOf("c"), listOf("d")), arrayListOf(100L, 200L, 200L, 400L))
        // With two entries at 200, the query at 200 returns the later one, "c"; each exact time
        // returns its own entry.
        assertEquals(listOf(listOf("a"), listOf("c"), listOf("d")), listOf(100L, 200L, 400L).map { h.getValuesForTime(it) })
    }

    @Test
    fun appliesTheTransform() {
        assertEquals("in!", CompositeHandler("in", Transformer { TransformResult("$it!") }).apply().value)
    }

    /**
     * first holds a SimpleMap from holder to HolderRecord; null means the holder has no record.
     */
    private fun record(h: CompositeHandler, k: ItemHolder) = (h.first as SimpleMap<*, *>).get(k) as HolderRecord?

    @Test
    fun keepsItemAnimationInfo() {
        val h = CompositeHandler(4)
        val k = ItemHolder()
        val post = HolderInfo()
        val pre = HolderInfo()
        h.setTransitionInfo(k, post)
        val r = record(h, k)!!
        r.preInfo = pre
        r.flags = r.flags or 5
        h.clearPending(k)
        // Flag 8 hands back the post info once and clears it, so the second ask returns null while
        // the record stays.
        assertSame(post, h.consumeTransition(k, 8))
        assertNull(h.consumeTransition(k, 8))
        assertSame(r, record(h, k))
        // Flag 4 hands back the pre info; with no flag left the record is removed and returned to
        // the pool, which obtain() then gives back.
        assertSame(pre, h.consumeTransition(k, 4))
        assertNull(record(h, k))
        assertSame(r, HolderRecord.obtain())
    }

    @Test
    fun refusesAFlagOtherThanPreOrPost() {
        val h = CompositeHandler(4)
        val k = ItemHolder()
        h.setTransitionInfo(k, HolderInfo())
        record(h, k)!!.flags = 9
        // Flag 1 is neither of the accepted flags and is refused, whatever the record holds.
        val e = assertThrows(IllegalArgumentException::class.java) { h.consumeTransition(k, 1) }
        assertEquals("Must provide flag PRE or POST", e.message)
        // 9 is 8|1 with no 4 bit, so asking for 4 finds nothing and returns null.
        assertNull(h.consumeTransition(k, 4))
    }

    @Test
    fun removesATransitionAndItsHolderId() {
        val h = CompositeHandler(4)
        val k = ItemHolder()
        // second holds the holder-id map; ids 7 and 9 are added, with k under 9.
        val ids = h.second as LongArrayMap<Any?>
        ids.put(7L, ItemHolder())
        ids.put(9L, k)
        h.setTransitionInfo(k, HolderInfo())
        // removeTransition drops both the record and k's id entry, leaving only the holder under
        // 7.
        h.removeTransition(k)
        assertEquals(1, ids.size())
        assertFalse(ids.valueAt(0) === k)
        assertNull(record(h, k))
    }

    /**
     * The entry starts with one client. Its value's releaser appends to closed, and its listener
     * appends (key, flag) to told. ref releases through a CompositeHandler over entry and cache,
     * so closing ref runs the release path under test; max is what the cache's supplier returns.
     */
    private class Cache(max: Int) {
        val told = ArrayList<Any?>()
        val closed = ArrayList<Any?>()
        val cache = CountingCache { max }
        val entry = CacheEntry("k", CloseableRef("v", object : ReferenceReleaser {
            override fun releaseReference(value: Any?) {
                closed += value
            }
        }), { k, x -> told.addAll(listOf(k, x)) }).apply { clientCount = 1 }
        val ref = CloseableRef("v", CompositeHandler(entry, cache))
    }

    @Test
    fun releasesAClientReference() {
        val c = Cache(1)
        // With max 1 the released entry is kept: its client count drops to 0, it moves into
        // exclusiveEntries, the listener hears ("k", true) and the value is not closed.
        c.ref.close()
        assertEquals(0, c.entry.clientCount)
        assertSame(c.entry, c.cache.exclusiveEntries["k"])
        assertEquals(listOf("k", true), c.told)
        assertEquals(emptyList<Any>(), c.closed)
        // With no client left, a further release throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { CompositeHandler(c.entry, c.cache).releaseReference(null) }
    }

    @Test
    fun closesTheValueOfAnOrphanOrEvictedEntry() {
        val o = Cache(1).apply { entry.orphan = true }
        // An orphan entry's value is closed at once, and the listener is not told.
        o.ref.close()
        assertEquals(listOf("v"), o.closed)
        assertEquals(emptyList<Any>(), o.told)
        val e = Cache(0)
        // With max 0 the entry cannot be kept: it is marked orphan, left out of exclusiveEntries
        // and its value closed.
        e.ref.close()
        assertEquals(listOf("v"), e.closed)
        assertTrue(e.cache.exclusiveEntries.isEmpty() && e.entry.orphan)
    }

    @Test
    fun checksThatAStateEntryIsEmpty() {
        val h = CompositeHandler(16)
        val m = h.second as KeyedMap<Any?, Any?>
        val k = StateKey()
        m[k] = ObjectList<Any>()
        // An empty list is removed from the map; calling again with the key now absent passes.
        h.validateEntries(k)
        assertTrue(m.isEmpty())
        h.validateEntries(k)
        m[k] = ObjectList<Any>(mutableListOf(1))
        // A non-empty list, or a value that is not a list at all, fails with ClassCastException.
        assertThrows(ClassCastException::class.java) { h.validateEntries(k) }
        m[k] = "x"
        assertThrows(ClassCastException::class.java) { h.validateEntries(k) }
    }

    @Test
    fun labelsLinesAndLogsTheTag() {
        val h = CompositeHandler("tag")
        // append returns the handler itself, so calls chain, and each call adds a "label: value"
        // line to second.
        assertSame(h, h.append(5, "count").append(true, null))
        assertEquals(listOf("count: 5", "null: true"), h.second)
        h.logString()
        // logString logs the tag text under the "Logger" tag.
        assertEquals("tag", ShadowLog.getLogsForTag("Logger").last().msg)
    }

    @Test
    fun cachesOneValuePerClass() {
        val h = CompositeHandler { c: Any -> StringBuilder((c as Class<*>).simpleName) }
        // The factory runs on the first request for a class; later requests for that class return
        // the cached object.
        val v = h.getOrCreate(String::class.java)
        assertEquals("String", v.toString())
        assertSame(v, h.getOrCreate(String::class.java))
        // A factory that returns null makes getOrCreate throw NullPointerException.
        assertThrows(NullPointerException::class.java) { CompositeHandler { _: Any -> null }.getOrCreate(Int::class.java) }
    }

    @Test
    fun createsASession() {
        val ctx = RuntimeEnvironment.getApplication()
        val d = Any()
        // The session keeps the context and the object the provider returned.
        val s = CompositeHandler(ctx, ConfigProvider { d }).createSession() as ContextSession
        assertSame(ctx, s.context)
        assertSame(d, s.delegate)
    }

    @Test
    fun wrapsTheActionModeCallback() {
        val a = Robolectric.buildActivity(Activity::class.java).setup().get()
        val menus = ArrayList<Menu>()
        val ended = ArrayList<ActionMode>()
        val cb = object : ActionMode.Callback {
            override fun onCreateActionMode(m: ActionMode, menu: Menu) = true

            override fun onPrepareActionMode(m: ActionMode, menu: Menu) = menus.add(menu)

            override fun onActionItemClicked(m: ActionMode, item: MenuItem) = false

            override fun onDestroyActionMode(m: ActionMode) {
                ended += m
            }
        }
        // The menu proxy answers equals by identity and every other call with null.
        val menu = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SupportMenu::class.java)) { p, m, x -> if (m.name == "equals") p === x[0] else null } as SupportMenu
        val d = WindowDelegate(a.window, View(a))
        val h = CompositeHandler(CallbackWrapper(a, cb), d)
        val mode = SupportActionMode(menu)
        // Both prepares succeed and hand the callback the same menu object, so the wrapped menu is
        // reused rather than rebuilt.
        assertTrue(h.prepareActionModeMenu(mode, menu) && h.prepareActionModeMenu(mode, menu))
        assertSame(menus[0], menus[1])
        d.actionMode = mode
        d.actionModeView = View(a).also { a.setContentView(it) }
        d.refreshState()
        // Destroy reaches the callback with a wrapper around mode, and it clears the delegate's
        // action mode and its back handling.
        h.onDestroyActionMode2(mode)
        assertSame(mode, (ended.single() as supportmode.ActionModeWrapper).mode)
        assertNull(d.actionMode)
        assertFalse(d.handlesBack)
        // After a second of looper time the fade-out has finished: the view is GONE and the
        // animation reference is cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, d.actionModeView.visibility)
        assertNull(d.fadeAnim)
    }

    @Test
    fun postsToTheHandler() {
        val got = ArrayList<Any>()
        val cb: (Any) -> Unit = { got += it }
        val u = PendingUpdate()
        val r = OperationResult()
        // Without a Handler the update is dropped.
        CompositeHandler(null, cb).postCallback(u)
        val h = CompositeHandler(Handler(Looper.getMainLooper()), cb)
        h.postCallback(u)
        h.postResult(r)
        // With a main-looper handler both posts wait for the looper, then arrive in posting order.
        assertEquals(emptyList<Any>(), got)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(u, r), got)
    }

    @Test
    fun resetsItsHolders() {
        val h = CompositeHandler(29)
        (h.first as SparseIntArray).put(1, 2)
        // The constructor with 29 starts second at CountingStrategy.DEFAULT; clearCounts empties
        // the SparseIntArray in first.
        assertSame(CountingStrategy.DEFAULT, h.second)
        h.clearCounts()
        assertEquals(0, (h.first as SparseIntArray).size())
        // The constructor with 18 stores the current thread's Looper as second.
        assertSame(Looper.myLooper(), CompositeHandler(18).second)
        val s = CompositeHandler("a", settings.Settings(), options.Options())
        assertEquals("a", s.second)
        val w = CompositeHandler(1, 2, true)
        // The two ints are stored swapped, 2 as first and 1 as second, and clear2 nulls both.
        assertEquals(listOf(2, 1), listOf(w.first, w.second))
        w.clear2()
        assertNull(w.first ?: w.second)
    }
}
