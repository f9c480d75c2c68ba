/*
 * Bundles many unrelated roles behind one class that holds two untyped slots, first and second,
 * whose contents are fixed by the constructor that built the instance. Each method casts those
 * slots to the types it needs: player queries go to first as PlayerImpl, command callbacks send
 * events through second as EventSource, and the boundary methods pair first as CharSequence with
 * second as BoundaryIterator. Timeline lookups treat second as sorted times and first as a
 * parallel list of value lists, and transition bookkeeping uses first as a SimpleMap of records
 * and second as a LongArrayMap. A method called on an instance built for a different role fails at
 * its cast with a ClassCastException.
 */
package compat

import commandcheck.Command
import itemanim.PendingUpdate
import itemanim.HolderInfo
import collectionext.CollectionExtensions
import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.util.SparseIntArray
import android.view.ActionMode
import android.view.Choreographer
import android.view.Menu
import android.view.View
import android.view.animation.Animation
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import transform.Transformer
import transform.TransformOperation
import transform.TransformResult
import itemlist.ItemHolder
import itemlist.HolderRecord
import appdelegate.WindowDelegate
import appdelegate.DelegateCallback
import player.PlaybackError
import player.ForwardingListener
import player.Tracks
import player.Timeline
import player.TrackInfo
import player.PlayerParameters
import player.PlayerListener
import player.PlayerImpl
import player.PlaybackInfo
import player.Player
import supportmode.CallbackWrapper
import supportmode.SupportActionMode
import menuwrapper.MenuWrapper
import menuwrapper.SupportMenu
import emoji.EmojiGlyph
import emoji.EmojiSpan
import emoji.SpannableWrapper
import emoji.EmojiCallback
import itemsource.ItemSource
import containers.ObjectList
import containers.ContainerHelpers
import containers.SimpleMap
import containers.LongArrayMap
import containers.KeyedMap
import textboundary.BoundaryIterator
import slots.SlotCursor
import slotwalk.SlotWalker
import playbackevents.EventSource
import playbackcommands.PlayerEvent
import playbackcommands.SeekToEvent
import mediautil.Util
import mediautil.Assertions
import memcache.CountingCache
import memcache.CacheEntry
import references.CloseableRef
import references.ReferenceReleaser
import checks.Preconditions
import logging.Logger
import counting.CountingStrategy
import tasks.DispatchTask
import results.OperationResult
import settings.Settings
import options.Options
import sessions.SessionFactory
import sessions.Session
import sessions.ContextSession
import sessionconfig.ConfigProvider
import eventtimeline.EventTimeline
import statekeys.StateKey
import commands.PlaybackCommandListener
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * Every interface method reads the same two slots, so which methods work depends on what the
 * chosen constructor stored.
 */
class CompositeHandler : com.reactnativecommunity.picker.WordBoundaryFinder, com.reactnativecommunity.picker.Cancellable, TransformOperation,
    EventTimeline, Player, SessionFactory, ReferenceReleaser, EmojiCallback, ItemSource, PlaybackCommandListener {
    /**
     * Set by the constructors, replaced lazily by applySpan, and nulled by clear2.
     */
    var first: Any? = null
    var second: Any? = null

    companion object {
        /**
         * Counts complete groups of i2 in i steps. For i2 of at least 1, i3 stays below i2 after
         * the loop, so the final check adds nothing. For example, i = 5 and i2 = 2 counts at steps
         * 2 and 4 and returns 2. When i2 is 0, each step takes the i3 > i2 branch and the final
         * check adds one, so the result is i + 1.
         */
        fun countRows(i: Int, i2: Int): Int {
            var countRows: Int = 0
            var i3: Int = 0
            for (i4 in 0 until i) {
                i3++
                if (i3 == i2) {
                    countRows++
                    i3 = 0
                } else if (i3 > i2) {
                    countRows++
                    i3 = 1
                }
            }
            return if (i3 + 1 > i2) countRows + 1 else countRows
        }
    }

    constructor(first: Any?, second: Any?) {
        this.first = first
        this.second = second
    }

    /**
     * Stores the two arguments in swapped order, so first holds the second argument and second
     * holds the first.
     */
    constructor(first: Any?, second: Any?, z: Boolean) {
        this.first = second
        this.second = first
    }

    /**
     * Puts the Settings object in first and the string in second.
     */
    constructor(first: String, second: Settings, c2: Options) {
        this.first = second
        this.second = first
    }

    /**
     * The empty list in second collects the lines added by append, and getCount reports its size;
     * logString expects first to be this string.
     */
    constructor(first: String) {
        this.first = first
        this.second = ArrayList<Any?>()
    }

    /**
     * first is the factory and second the cache used by getOrCreate.
     */
    constructor(first: (Any) -> Any?) {
        this.first = first
        this.second = ConcurrentHashMap<Any, Any?>()
    }

    constructor(first: Animation) {
        this.first = first
        this.second = null
    }

    /**
     * first stays null; the animator is played by a new AnimatorSet kept in second.
     */
    constructor(first: Animator) {
        this.first = null
        val animatorSet: AnimatorSet = AnimatorSet()
        this.second = animatorSet
        animatorSet.play(first)
    }

    /**
     * Codes other than 4, 8, 16, 18 and 29 get two SparseIntArrays. Code 4 supplies the record map
     * and holder map read by the transition methods, code 16 the KeyedMap read by validateEntries,
     * and codes 29 and the default give the SparseIntArray that clearCounts empties.
     */
    constructor(code: Int) {
        when (code) {
            4 -> {
                this.first = SimpleMap<Any?, Any?>(0)
                this.second = LongArrayMap<Any?>(null)
            }
            8 -> {
                this.first = LinkedHashMap<Any?, Any?>()
                this.second = LinkedHashMap<Any?, Any?>()
            }
            16 -> {
                this.first = KeyedMap<Any?, Any?>()
                this.second = KeyedMap<Any?, Any?>()
            }
            18 -> {
                this.first = Choreographer.getInstance()
                // Looper.myLooper returns null on a thread without a looper, so second can be null
                // here.
                this.second = Looper.myLooper()
            }
            29 -> {
                this.first = SparseIntArray()
                this.second = CountingStrategy.DEFAULT
            }
            else -> {
                this.first = SparseIntArray()
                this.second = SparseIntArray()
            }
        }
    }

    /**
     * Leaves both slots null, which is the starting state applySpan expects before it creates its
     * wrapper.
     */
    constructor()

    /**
     * Walks backwards with preceding and skips any boundary whose previous character is
     * whitespace, so the result ends a run of non-space text. Reaching the start (0) or running
     * out (-1) gives -1.
     */
    override fun previousWordBoundary(i: Int): Int {
        var nextWordBoundaryOrNewline: Int = i
        while (true) {
            nextWordBoundaryOrNewline = (second as BoundaryIterator).preceding(nextWordBoundaryOrNewline)
            if (nextWordBoundaryOrNewline == -1 || nextWordBoundaryOrNewline == 0) {
                return -1
            }
            if (!Character.isWhitespace((first as CharSequence).get(nextWordBoundaryOrNewline - 1))) {
                return nextWordBoundaryOrNewline
            }
        }
    }

    /**
     * Glyphs with flag bit 4 set are left unspanned, yet the call still reports true. The wrapper
     * is created once and kept in first, so later calls add spans to that same text even if a
     * different text is passed.
     */
    override fun applySpan(text: CharSequence, start: Int, end: Int, glyph: EmojiGlyph): Boolean {
        if ((glyph.flags and 4) > 0) {
            return true
        }
        if ((first as SpannableWrapper?) == null) {
            val spannableString: Spannable
            // An existing Spannable is wrapped directly, so spans land on the caller's object; any
            // other text is copied into a new SpannableString first.
            if (text as? Spannable != null) {
                spannableString = text as Spannable
            } else {
                spannableString = SpannableString(text)
            }
            // getSpanned returns this wrapper.
            first = SpannableWrapper(spannableString)
        }
        (first as SpannableWrapper).setSpan(
            EmojiSpan(glyph) as Any,
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return true
    }

    /**
     * Items from first are always fetched with a null offset; dataOffset is passed only to the
     * slot walk.
     */
    override fun collectItems(dataOffset: Int?): List<*> {
        val items: List<*> = (first as ItemSource).collectItems(null)
        val cursor: SlotCursor = second as SlotCursor
        val group: Int = cursor.currentGroup
        // A negative current group means the cursor has no open group, so only the items from
        // first are returned.
        if (group < 0) {
            return items
        }
        // The walked slots of the current group come first in the result, followed by the items
        // from first.
        return CollectionExtensions.plus(
            SlotWalker.collect(
                cursor,
                dataOffset,
                group,
                cursor.groupSize(cursor.groups, group)
            ) as Collection<Any?>, items as Iterable<Any?>
        )
    }

    /**
     * The command callbacks call no player method; each sends a PlayerEvent down the event channel
     * of second.
     */
    override fun onPauseRequested() {
        (second as EventSource).events.send(PlayerEvent.PAUSE)
    }

    override fun getTrackInfo(): TrackInfo {
        return (first as PlayerImpl).getTrackInfo()
    }

    override fun setVolumeLevel(level: Int) {
        (first as PlayerImpl).setVolumeLevel(level)
    }

    override fun getPosition(): Long {
        return (first as PlayerImpl).getPosition()
    }

    /**
     * Each listener is wrapped in a ForwardingListener built with this handler before it is added
     * to the player's listener list.
     */
    override fun addListener(listener: PlayerListener) {
        (first as PlayerImpl).listeners.add(ForwardingListener(this, listener))
    }

    /**
     * Uses preceding, so it moves backwards from i, and it tests the character at the boundary
     * itself, returning the start of a non-space run. Unlike previousWordBoundary, a boundary at 0
     * can be returned.
     */
    override fun nextBoundary(i: Int): Int {
        var errorBoundary: Int = i
        while (true) {
            errorBoundary = (second as BoundaryIterator).preceding(errorBoundary)
            if (errorBoundary == -1) {
                return -1
            }
            if (!Character.isWhitespace((first as CharSequence).get(errorBoundary))) {
                return errorBoundary
            }
        }
    }

    override fun setListener(listener: PlayerListener) {
        (first as PlayerImpl).setListener(ForwardingListener(this, listener))
    }

    override fun getBufferedPosition(): Long {
        return (first as PlayerImpl).getBufferedPosition()
    }

    override fun getPlaybackError(): PlaybackError {
        return (first as PlayerImpl).getPlaybackError()
    }

    override fun isPlaying(): Boolean {
        return (first as PlayerImpl).isPlaying()
    }

    /**
     * Uses following, so it moves forward from i, and it accepts the first boundary whose
     * preceding character is not whitespace, i.e. one that ends a non-space run.
     */
    override fun previousBoundary(i: Int): Int {
        var errorBoundary = i
        while (true) {
            errorBoundary = (second as BoundaryIterator).following(errorBoundary)
            if (errorBoundary == -1) {
                return -1
            }
            if (!Character.isWhitespace((first as CharSequence).get(errorBoundary - 1))) {
                return errorBoundary
            }
        }
    }

    override fun getRepeatMode(): Int {
        return (first as PlayerImpl).getRepeatMode()
    }

    override fun getAudioSessionId(): Int {
        return (first as PlayerImpl).getAudioSessionId()
    }

    override fun isCommandAvailable(command: Int): Boolean {
        return (first as PlayerImpl).isCommandAvailable(command)
    }

    override fun isLoading(): Boolean {
        return (first as PlayerImpl).isLoading()
    }

    override fun getCurrentMediaItemIndex(): Int {
        return (first as PlayerImpl).getCurrentMediaItemIndex()
    }

    override fun getPlaybackInfo(): PlaybackInfo {
        return (first as PlayerImpl).getPlaybackInfo()
    }

    override fun getApplicationLooper(): Looper {
        return (first as PlayerImpl).looper
    }

    /**
     * Position changes are reported as always allowed.
     */
    override fun canChangePosition(): Boolean {
        return true
    }

    /**
     * Reads the live-window state from first as an ItemSource rather than as the player.
     */
    override fun isBehindLiveWindow(): Boolean {
        return (first as ItemSource).isBehindLiveWindow()
    }

    override fun getPlayWhenReady(): Boolean {
        // The application-thread check runs before the cached play-when-ready flag is read;
        // getCurrentTimeline and getPlaybackState do the same.
        val player: PlayerImpl = first as PlayerImpl
        player.verifyApplicationThread()
        return player.currentPlayWhenReady
    }

    override fun onPlayRequested() {
        (second as EventSource).events.send(PlayerEvent.PLAY)
    }

    override fun onSkipRequested() {
        (second as EventSource).events.send(PlayerEvent.SKIP)
    }

    override fun onSeekRequested() {
        (second as EventSource).events.send(PlayerEvent.SEEK)
    }

    override fun getCurrentTimeline(): Timeline {
        val player: PlayerImpl = first as PlayerImpl
        player.verifyApplicationThread()
        return player.currentTimeline
    }

    /**
     * Every command is accepted.
     */
    override fun acceptsCommand(command: Command): Boolean {
        return true
    }

    override fun getSpanned(): Any? {
        // Null until applySpan has created a wrapper.
        return first as SpannableWrapper?
    }

    override fun getContentPosition(): Long {
        return (first as PlayerImpl).getContentPosition()
    }

    override fun apply(): TransformResult {
        // Hands the object in first to the transformer in second.
        return (second as Transformer).transform(first)
    }

    /**
     * Requires second to be sorted ascending. Returns the index of the first time strictly greater
     * than timeUs, or -1 if there is none. For [10, 20, 20, 30]: timeUs = 20 gives 3, timeUs = 15 gives 1 and timeUs =
     * 30 gives -1.
     */
    override fun indexOfTimeUs(timeUs: Long): Int {
        val arrayList: ArrayList<Long> = second as ArrayList<Long>
        var binarySearch: Int = Collections.binarySearch(arrayList as MutableList<out Long>, timeUs)
        // A miss encodes the insertion point as -(point) - 1, so inv() recovers the index of the
        // first greater time: timeUs = 15 in [10, 20, 20, 30] gives -2, and inv() turns it into 1.
        if (binarySearch < 0) {
            binarySearch = binarySearch.inv()
        } else {
            val size: Int = arrayList.size
            while (true) {
                // On a hit, steps past every equal entry, because binarySearch may land on any one
                // of several duplicates.
                binarySearch++
                if (binarySearch >= size || arrayList[binarySearch].compareTo(timeUs) != 0) {
                    break
                }
            }
        }
        if (binarySearch < arrayList.size) {
            return binarySearch
        }
        return -1
    }

    /**
     * Reuses the holder's record or takes one from the pool, stores the post-layout info and sets
     * bit 8, the flag that consumeTransition(holder, 8) later clears.
     */
    fun setTransitionInfo(holder: ItemHolder, info: HolderInfo) {
        val records: SimpleMap<Any?, Any?> = first as SimpleMap<Any?, Any?>
        var record: HolderRecord? = records.get(holder) as HolderRecord?
        if (record == null) {
            record = HolderRecord.obtain()
            records.put(holder, record)
        }
        record.postInfo = info
        record.flags = record.flags or 8
    }

    override fun release() {
        (first as PlayerImpl).release()
    }

    fun append(value: Any, str: String?): CompositeHandler {
        (second as ArrayList<String>).add(
            str + ": " + value + ""
        )
        // Returns this so several append calls can be chained.
        return this
    }

    override fun cancel() {
    }

    /**
     * The client count is decremented under the cache's lock, and the reference to close is chosen
     * inside the lock but closed after it is released. The observer is notified only when this
     * release made a non-orphan entry exclusive, and the cache always updates its parameters and
     * evicts afterwards.
     */
    override fun releaseReference(value: Any?) {
        val cache: CountingCache = second as CountingCache
        var entry: CacheEntry? = first as CacheEntry?
        val toClose: CloseableRef?
        var becameExclusive: Boolean
        synchronized(cache) {
            val clientCount: Int = entry!!.clientCount
            // Releasing more times than the entry has clients fails here, before the count can go
            // negative.
            Preconditions.checkState(clientCount > 0)
            entry!!.clientCount = clientCount - 1
            becameExclusive = false
            if (!entry!!.orphan && entry!!.clientCount == 0) {
                cache.exclusiveEntries.put(entry!!.key, entry)
                becameExclusive = true
            }
            toClose = cache.referenceToClose(entry)
        }
        CloseableRef.closeSafely(toClose)
        if (!becameExclusive) {
            // Clearing entry here makes the observer step below run only for an entry that just
            // became exclusive.
            entry = null
        }
        if (entry != null) {
            if (entry.observer != null) {
                entry.observer?.onEntryStateChanged(entry.key, true)
            }
        }
        cache.updateParams()
        cache.evictEntries()
    }

    /**
     * After this, any method that casts a slot to a non-null type throws.
     */
    fun clear2() {
        this.first = null
        this.second = null
    }

    /**
     * Moves forward with following and returns the first boundary whose own character is not
     * whitespace, i.e. the start of the next word. Reaching the text end or -1 gives -1, so the
     * end of the text is never returned.
     */
    override fun nextWordBoundary(i: Int): Int {
        val str: CharSequence = first as CharSequence
        var errorBoundary: Int = i
        while (true) {
            errorBoundary = (second as BoundaryIterator).following(errorBoundary)
            if (errorBoundary == -1 || errorBoundary == str.length) {
                return -1
            }
            if (!Character.isWhitespace(str[errorBoundary])) {
                return errorBoundary
            }
        }
    }

    fun logString() {
        Logger.info((first as String) + "")
    }

    override fun getAudioAttributes(): PlayerParameters {
        return (first as PlayerImpl).getAudioAttributes()
    }

    /**
     * The first lookup avoids calling the factory when a value is already cached. A null from the
     * factory makes the !! throw, and nothing is cached.
     */
    fun getOrCreate(key: Class<*>): Any {
        val concurrentHashMap: ConcurrentHashMap<Class<*>, Any> =
            second as ConcurrentHashMap<Class<*>, Any>
        val obj: Any? = concurrentHashMap[key]
        if (obj != null) {
            return obj
        }
        var obj2: Any = (first as (Any) -> Any?)(key)!!
        // If two threads miss at once, both may run the factory, but putIfAbsent keeps whichever
        // value was stored first and both callers get that value.
        val putIfAbsent: Any? =
            concurrentHashMap.putIfAbsent(key, obj2) as Any?
        return if (putIfAbsent != null) putIfAbsent else obj2
    }

    override fun onPrepareRequested() {
        (second as EventSource).events.send(PlayerEvent.PREPARE)
    }

    override fun getDuration(): Long {
        return (first as PlayerImpl).getDuration()
    }

    /**
     * index must be in [0, size), otherwise checkArgument fails.
     */
    override fun getTimeUs(index: Int): Long {
        val arrayList: ArrayList<Long> = second as ArrayList<Long>
        Assertions.checkArgument(index >= 0)
        Assertions.checkArgument(index < arrayList.size)
        return arrayList[index]
    }

    /**
     * Needs first to be a SparseIntArray, as set by code 29 or the default in the Int constructor.
     */
    fun clearCounts() {
        (first as SparseIntArray).clear()
    }

    /**
     * Floor-searches the sorted times in second and uses the found index into the parallel list in
     * first. A result of -1 gives an empty list.
     */
    override fun getValuesForTime(timeUs: Long): List<*> {
        val c: Int =
            Util.binarySearchFloor(second as ArrayList<Long>, timeUs, false)
        return if (c == -1) Collections.EMPTY_LIST else (first as ArrayList<*>).get(c) as List<*>
    }

    override fun getTrackGroups(type: Int): Tracks {
        return (first as PlayerImpl).getTrackGroups(type)
    }

    override fun getBufferedPercentage(): Int {
        return (first as PlayerImpl).getBufferedPercentage()
    }

    /**
     * The wrapped callback is told the mode is ending before the window delegate tears down its
     * UI. A pending popup show is removed, and a running fade is cancelled before a new fade to
     * alpha 0 replaces it. The mode is then cleared and insets and state refreshed.
     */
    fun onDestroyActionMode2(mode: SupportActionMode) {
        val menu: CallbackWrapper = first as CallbackWrapper
        (menu.wrappedCallback as ActionMode.Callback).onDestroyActionMode(menu.getActionModeWrapper(mode))
        val delegate: WindowDelegate = second as WindowDelegate
        if (delegate.actionModePopup != null) {
            delegate.window.getDecorView().removeCallbacks(delegate.showActionModePopup)
        }
        if (delegate.actionModeView != null) {
            if (delegate.fadeAnim != null) {
                delegate.fadeAnim.cancel()
            }
            val fade: ViewPropertyAnimatorCompat = ViewCompat.animate(delegate.actionModeView)
            fade.alpha(0.0f)
            delegate.fadeAnim = fade
            fade.setListener(DelegateCallback(2, this))
        }
        delegate.actionMode = null
        val view: View = delegate.subDecor
        val atomicBoolean = ViewCompat.a
        view.requestApplyInsets()
        delegate.refreshState()
    }

    override fun onSeekBackRequested() {
        (second as EventSource).events.send(PlayerEvent.SEEK_BACK)
    }

    /**
     * Requests an insets pass, then wraps the raw menu at most once: the wrapper is cached in the
     * callback's menus map under the raw menu, so later prepares reuse it.
     */
    fun prepareActionModeMenu(mode: SupportActionMode, menu: Menu?): Boolean {
        val view: View = (second as WindowDelegate).subDecor
        val atomicBoolean = ViewCompat.a
        view.requestApplyInsets()
        val menu2: CallbackWrapper = first as CallbackWrapper
        val callback: ActionMode.Callback = menu2.wrappedCallback as ActionMode.Callback
        val wrappedMode = menu2.getActionModeWrapper(mode)
        val menus: SimpleMap<Any?, Any?> = menu2.menus as SimpleMap<Any?, Any?>
        var wrappedMenu: Menu? = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapper(menu2.context as Context, menu as SupportMenu?)
            menus.put(menu, wrappedMenu)
        }
        return callback.onPrepareActionMode(wrappedMode, wrappedMenu)
    }

    override fun setMediaIndex(index: Int) {
        (first as PlayerImpl).setMediaIndex(index)
    }

    /**
     * flag must be 4 (pre) or 8 (post). An unset flag returns null before flag is checked, so the
     * exception is thrown only when the flag bit is set. For example, flags 12 with flag = 4 leaves 8
     * and keeps the record. A later flag = 8 leaves 0, so the record is removed, cleared and returned
     * to the pool. Bit 1 alone does not keep a record.
     */
    fun consumeTransition(holder: ItemHolder, flag: Int): HolderInfo? {
        val records: SimpleMap<Any?, Any?> = first as SimpleMap<Any?, Any?>
        val index: Int = records.indexOfKey(holder)
        if (index >= 0) {
            val record: HolderRecord? = records.valueAt(index) as HolderRecord?
            if (record != null) {
                val flags: Int = record.flags
                if (flags and flag != 0) {
                    val remaining: Int = flags and flag.inv()
                    record.flags = remaining
                    val info: HolderInfo?
                    if (flag == 4) {
                        info = record.preInfo
                    } else if (flag == 8) {
                        info = record.postInfo
                    } else throw IllegalArgumentException("Must provide flag PRE or POST")
                    // Only bits 4 and 8 keep a record alive, so a record with neither bit left is
                    // recycled even if other bits were set.
                    if (remaining and 12 == 0) {
                        records.removeAt(index)
                        // Fields are reset before the record goes back to the pool, so a reused
                        // record starts with no flags or infos.
                        record.flags = 0
                        record.preInfo = null
                        record.postInfo = null
                        HolderRecord.pool.release(record)
                    }
                    return info
                }
            }
        }
        return null
    }

    override fun getPlaybackState(): Int {
        val player: PlayerImpl = first as PlayerImpl
        player.verifyApplicationThread()
        return player.currentPlaybackState
    }

    /**
     * Clears only bit 1 and leaves the record in the map even when no flags remain.
     */
    fun clearPending(holder: ItemHolder) {
        val records: SimpleMap<Any?, Any?> = first as SimpleMap<Any?, Any?>
        val record: HolderRecord? = records.get(holder) as HolderRecord?
        if (record != null) {
            record.flags = record.flags and 1.inv()
        }
    }

    override fun isPaused(): Boolean {
        return (first as PlayerImpl).isPaused()
    }

    /**
     * Scans the holder map from the end and marks only the last slot holding this exact holder as
     * DELETED, setting the garbage flag instead of compacting. The holder's record is then removed
     * and recycled with its fields cleared.
     */
    fun removeTransition(holder: ItemHolder) {
        val holdersById = second as LongArrayMap<*>
        for (index in holdersById.size() - 1 downTo 0) {
            if (holder !== holdersById.valueAt(index)) {
                continue
            }
            val values = holdersById.values
            val obj2 = values[index]
            val deleted = ContainerHelpers.DELETED
            if (obj2 !== deleted) {
                values[index] = deleted
                holdersById.garbage = true
            }
            break
        }
        val records = first as SimpleMap<Any?, Any?>
        val record = records.remove(holder) as HolderRecord?
        if (record != null) {
            record.flags = 0
            record.preInfo = null
            record.postInfo = null
            HolderRecord.pool.release(record)
        }
    }

    override fun getTotalBufferedDuration(): Long {
        return (first as PlayerImpl).getTotalBufferedDuration()
    }

    override fun isCurrentWindowLive(): kotlin.Boolean {
        return (first as PlayerImpl).isCurrentWindowLive()
    }

    override fun prepare() {
        (first as PlayerImpl).prepare()
    }

    override fun getAvailableTracks(): Tracks {
        return (first as PlayerImpl).getAvailableTracks()
    }

    /**
     * Sends a STOP event instead of calling the player; stopPlayback below is the method that
     * calls the player directly.
     */
    override fun stop() {
        (second as EventSource).events.send(PlayerEvent.STOP)
    }

    override fun setPlayWhenReady(playWhenReady: kotlin.Boolean) {
        (first as PlayerImpl).setPlayWhenReady(playWhenReady)
    }

    /**
     * Counts the lines added through append.
     */
    override fun getCount(): kotlin.Int {
        return (second as ArrayList<out Any>).size
    }

    override fun getCurrentWindowIndex(): kotlin.Int {
        return (first as PlayerImpl).getCurrentWindowIndex()
    }

    override fun getNextWindowIndex(): kotlin.Int {
        return (first as PlayerImpl).getNextWindowIndex()
    }

    override fun stopPlayback() {
        (first as PlayerImpl).stopPlayback()
    }

    override fun createSession(): Session {
        // Builds a new session on every call, each with a fresh delegate from the provider in
        // second.
        return ContextSession(first as Context, (second as ConfigProvider).createDelegate())
    }

    override fun setVideoListener(parameters: PlayerParameters) {
        (first as PlayerImpl).setVideoListener(parameters)
    }

    override fun getSelectedTrack(): kotlin.Int {
        return (first as PlayerImpl).getSelectedTrack()
    }

    /**
     * Removes the key's entry whether or not a check then fails. A missing key passes, but a
     * removed value that is not an ObjectList, or one that is not empty, causes a
     * ClassCastException.
     */
    fun validateEntries(key: StateKey) {
        val removed: Any? = (second as KeyedMap<Any?, Any?>).remove(key)
        if (removed != null) {
            if (removed !is ObjectList<*>) {
                throw ClassCastException()
            }
            val list = removed
            if (!(list.size <= 0)) {
                throw ClassCastException()
            }
        }
    }

    override fun onSeekToPosition(index: kotlin.Int, positionMs: Long) {
        (second as EventSource).events.send(
            SeekToEvent(
                positionMs
            )
        )
    }

    /**
     * With no Handler in first, the update is dropped without being posted; postResult behaves the
     * same way with its own task code.
     */
    fun postCallback(update: PendingUpdate) {
        val handler: Handler? = first as Handler?
        handler?.post(DispatchTask(this, 6, update))
    }

    fun postResult(result: OperationResult) {
        val handler: Handler? = first as Handler?
        handler?.post(DispatchTask(this, 12, result))
    }
}
