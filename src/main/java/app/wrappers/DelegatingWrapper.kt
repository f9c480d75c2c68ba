/*
 * Wraps a single untyped delegate behind many unrelated interfaces and helper methods. Each method
 * casts the delegate to the one type it needs, so an instance can only serve the methods that
 * match the object it was built with; any other call throws ClassCastException. The secondary
 * constructors choose that object: a sized list, a splash-screen helper picked by SDK level, or an
 * object keyed by an integer kind. The function-descriptor builder methods ignore their arguments
 * and return this. build() then returns the delegate itself.
 */
package app.wrappers

import D8.DateFieldFormat

import android.graphics.Region
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import app.wrappers.PointerVelocityTracker
import app.wrappers.AxisVelocityTracker

import cb.e0_2
import cb.Screen

import com.facebook.react.uimanager.UIManagerHelper
import com.facebook.react.uimanager.CustomEventNamesResolver
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.y_2
import com.horcrux.svg.E0_2
import com.fenlara.app.MainActivity

import e4.ListLayoutManager
import e4.ListLayoutParams
import e4.ViewBoundsCallback

import h1.ScopeValueReader

import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

import k.ToolbarActionBar

import n6.MemoryCacheTracker

import ne.DescriptorVisibility
import ne.FunctionDescriptorCopyBuilder
import ne.FunctionDescriptor

import androidx.compose.runtime.State
import o0.MutableStateFactory

import oe.Annotations

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface

import p.MenuBuilderCallback
import p.MenuBuilder
import p.MenuPresenterCallback

import qe.v_2

import r2.EmojiCompat

import w1.OffsetMapping

import w2.SessionHolder

import x.A_2

/**
 * delegate is a public mutable field, so each call works on whatever object it holds at that
 * moment.
 */
class DelegatingWrapper(@JvmField var delegate: Any? = null) :
    CustomEventNamesResolver, ViewBoundsCallback, FunctionDescriptorCopyBuilder, ScopeValueReader, OffsetMapping, j3.d_2, MenuPresenterCallback, Qb.BundleResultListener, MemoryCacheTracker, MenuBuilderCallback, x.IndexedGetter {

    /**
     * Creates an ArrayList with the given initial capacity, which add and addAll then append to.
     */
    constructor(size: Int) : this(ArrayList<Any?>(size))

    /**
     * SDK 31 and later get the platform splash screen and older releases the legacy one; i() is
     * called on it before it is stored.
     */
    constructor(activity: MainActivity) : this(
        (if (Build.VERSION.SDK_INT >= 31) c2.PlatformSplashScreen(activity) else a4.LegacySplashScreen(activity)).apply {
            i()
        }
    )

    /**
     * Any kind not listed falls back to a PointerVelocityTracker delegate.
     */
    constructor(kind: Int, overload: Boolean) : this(
        when (kind) {
            10 -> q5.AnimatedDrawableUtil()
            // Kind 14 yields a CopyOnWriteArrayList, which is not an ArrayList, so add and addAll
            // cannot use it.
            14 -> CopyOnWriteArrayList<Any?>()
            18 -> Region()
            24 -> n6.NoOpCacheStatsTracker(18)
            26 -> w4.CompletableTask()
            else -> PointerVelocityTracker()
        }
    )

    fun add(element: Any?) {
        (delegate as ArrayList<Any?>).add(element)
    }

    /**
     * A null argument adds nothing. A non-empty array is bulk-added after one capacity increase. A
     * collection is added directly, iterables and iterators element by element, and any other type
     * throws UnsupportedOperationException.
     */
    fun addAll(elements: Any?) {
        val target = delegate as ArrayList<Any?>
        when (elements) {
            null -> Unit
            is Array<*> -> if (elements.isNotEmpty()) {
                target.ensureCapacity(target.size + elements.size)
                Collections.addAll(target, *elements)
            }

            is Collection<*> -> target.addAll(elements)
            is Iterable<*> -> for (element in elements) {
                target.add(element)
            }

            is Iterator<*> -> while (elements.hasNext()) {
                target.add(elements.next())
            }

            else -> throw UnsupportedOperationException(
                "Don't know how to spread ${elements.javaClass}"
            )
        }
    }

    fun clearSession() {
        (delegate as SessionHolder).d.T()
    }

    override fun m(value: h1.ValueScope): Xd.ScopeValue =
        h1.ScopeValueLookup.c(value, delegate as Fc.ScopeKey)

    fun createPromise(): State<Any?> {
        val contents = EmojiCompat.a()
        // When c() on the EmojiCompat instance reports 1, a constant true state is returned at
        // once. Otherwise a mutable state starting at false is returned, and a callback holding
        // that state and this wrapper is registered through h.
        return if (contents.c() == 1) {
            z1.ConstantBooleanState(true)
        } else {
            MutableStateFactory.u(false).also { contents.h(z1.EmojiFontLoadedCallback(it, this)) }
        }
    }

    fun emitProgressEvent(progress: Float, fromEnd: Boolean, hasFinished: Boolean) {
        val screen = delegate as Screen
        val clampedProgress = y_2.s(progress, 0f, 1f)
        // Only an exact 0 gives state 1 and an exact 1 gives state 2; any value in between, such
        // as 0.5, gives 3.
        val progressState = when (clampedProgress) {
            0f -> 1
            1f -> 2
            else -> 3
        }.toShort()
        // If the screen has no event dispatcher, no event is sent.
        screen.reactEventDispatcher?.a(
            eb.TransitionProgressEvent(
                UIManagerHelper.j(screen),
                screen.id,
                clampedProgress,
                fromEnd,
                hasFinished,
                progressState,
            ),
        )
    }

    override fun x(index: Int): View = (delegate as ListLayoutManager).u(index)

    /**
     * For example, with c=2, d=4 and e=6: 1 stays 1, 3 becomes 4, 5 becomes 7, and anything past 6
     * (say 9) is capped at e+2 = 8.
     */
    override fun z(originalChildIndex: Int): Int {
        val manager = delegate as DateFieldFormat
        return when {
            originalChildIndex < manager.c -> originalChildIndex
            originalChildIndex < manager.d -> originalChildIndex + 1
            originalChildIndex <= manager.e -> originalChildIndex + 2
            else -> manager.e + 2
        }
    }

    /**
     * Reverses those shifts with the same bounds: with c=2, d=4 and e=6, 1 stays 1, 3 becomes 2, 7
     * becomes 5, and 9 is capped at e = 6.
     */
    override fun l(originalChildIndex: Int): Int {
        val manager = delegate as DateFieldFormat
        return when {
            originalChildIndex <= manager.c - 1 -> originalChildIndex
            originalChildIndex <= manager.d - 1 -> originalChildIndex - 1
            originalChildIndex <= manager.e + 1 -> originalChildIndex - 2
            else -> manager.e
        }
    }

    override fun r(): Int {
        val pool = delegate as ListLayoutManager
        // Returns o minus the value from D().
        return pool.o - pool.D()
    }

    // Child bottom including its decoration inset and margin.
    override fun A(view: View): Int {
        val params = view.layoutParams as ListLayoutParams
        return view.bottom + params.b.bottom + params.bottomMargin
    }

    override fun get(index: Int): A_2 = delegate as A_2

    override fun j(): Int = (delegate as ListLayoutManager).G()

    // Child top including its decoration inset and margin.
    override fun b(view: View): Int {
        val params = view.layoutParams as ListLayoutParams
        return view.top - params.b.top - params.topMargin
    }

    fun maxVelocityPixels(maximumVelocity: Long): Long {
        val instance = delegate as PointerVelocityTracker
        // The negated comparisons also catch NaN, so both components must be strictly positive
        // before the message path is skipped.
        if (!(D1.Velocity.b(maximumVelocity) > 0.0f) || !(D1.Velocity.c(maximumVelocity) > 0.0f)) {
            d1.IllegalArgumentThrower.b("maximumVelocity should be a positive value. You specified=${D1.Velocity.g(maximumVelocity)}")
        }
        // The x component goes to the tracker held in b and the y component to the one in c; the
        // two results are combined into one packed value.
        return com.facebook.imagepipeline.nativecode.c_2.g(
            (instance.b as AxisVelocityTracker).b(D1.Velocity.b(maximumVelocity)),
            (instance.c as AxisVelocityTracker).b(D1.Velocity.c(maximumVelocity)),
        )
    }

    /**
     * The open request is forwarded only when a callback is set on v.
     */
    override fun J(menu: MenuBuilder) {
        val actionMenu = delegate as ActionMenuView
        val callback = actionMenu.v
        if (callback != null) {
            callback.J(menu)
        }
    }

    /**
     * Each provider in toolbar.G.c is asked in turn, and the first one whose p() returns true ends
     * the search. Failing that, the toolbar's fallback action bar handles the item with feature id
     * 0. Returns false when no listener is set or nothing handled the item.
     */
    override fun v(menu: MenuBuilder, item: MenuItem): Boolean {
        val actionMenu = delegate as ActionMenuView
        val listener = actionMenu.A
        if (listener != null) {
            val toolbar = (listener as b6.b_2).a as Toolbar
            var didHandle = false
            for (provider in toolbar.G.c) {
                if (provider.a.p()) {
                    didHandle = true
                    break
                }
            }
            if (!didHandle) {
                val fallback = toolbar.I
                didHandle = if (fallback != null) {
                    ((fallback as e0_2).b as ToolbarActionBar).c.onMenuItemSelected(0, item)
                } else {
                    false
                }
            }
            if (didHandle) {
                return true
            }
        }
        return false
    }

    override fun B(menu: MenuBuilder): Boolean {
        val decorView = delegate as k.AppCompatDelegateImpl
        // Only the root menu (one whose k() is itself) triggers the callback, and only while F is
        // set; it is skipped when k0 is true or no window callback exists. The method always
        // returns true.
        if (menu === menu.k() && decorView.F) {
            // 108 is the support action bar panel feature.
            decorView.window.callback?.takeIf { !decorView.k0 }?.onMenuOpened(108, menu)
        }
        return true
    }

    fun removeChildAt(index: Int) {
        val recyclerView = delegate as RecyclerView
        val child = recyclerView.getChildAt(index)
        // getChildAt gives null for an index with no child; q and clearAnimation then run only on
        // a real child, but removeViewAt is always called.
        if (child != null) {
            recyclerView.q(child)
            child.clearAnimation()
        }
        recyclerView.removeViewAt(index)
    }

    override fun p(bundle: Bundle) {
        (delegate as bridge.Promise).resolve(bundle)
    }

    override fun resolveCustomEventName(eventName: String): String? =
        (delegate as UIManagerModule).resolveCustomDirectEventName(eventName)

    /**
     * Completion is checked and set while holding task.a's monitor, which notifyAll requires. The
     * first error stores the exception, wakes waiting threads and calls e(). A task that is
     * already completed leaves the lock and throws IllegalStateException.
     */
    fun setError(exception: Exception) {
        val task = delegate as w4.CompletableTask
        synchronized(task.a) {
            if (!task.b) {
                task.b = true
                task.e = exception
                (task.a as java.lang.Object).notifyAll()
                task.e()
                return
            }
        }
        throw IllegalStateException("Cannot set the error on a completed task.")
    }

    fun setForceDark(forceDark: Int) {
        (delegate as WebSettingsBoundaryInterface).setForceDark(forceDark)
    }

    fun setForceDarkBehavior() {
        (delegate as WebSettingsBoundaryInterface).setForceDarkBehavior(2)
    }

    fun setPaymentRequestEnabled(enabled: Boolean) {
        (delegate as WebSettingsBoundaryInterface).setPaymentRequestEnabled(enabled)
    }

    /**
     * The rect's a, b, c and d become the region's left, top, right and bottom, in that order.
     */
    fun setRegion(rect: D1.IntRect) {
        (delegate as Region).set(rect.a, rect.b, rect.c, rect.d)
    }

    /**
     * The panel whose menu h is the root menu is searched for; if none is found, nothing happens.
     */
    override fun e(item: MenuBuilder, wasExpanded: Boolean) {
        val decorView = delegate as k.AppCompatDelegateImpl
        val originalTarget = item
        val rootMenu = item.k()
        val usingSubmenu = rootMenu !== originalTarget
        val targetMenu = if (usingSubmenu) rootMenu else originalTarget
        val panels = decorView.L
        var frame: k.PanelFeatureState? = null
        if (panels != null) {
            for (panel in panels) {
                if (panel != null && panel.h === targetMenu) {
                    frame = panel
                    break
                }
            }
        }
        if (frame != null) {
            // For a submenu, p runs with the panel's a and the root menu, and the panel is then
            // closed with true whatever wasExpanded says; otherwise wasExpanded is passed through.
            if (usingSubmenu) {
                decorView.p(frame.a, frame, rootMenu)
                decorView.r(frame, true)
                return
            }
            decorView.r(frame, wasExpanded)
        }
    }

    override fun C(value: v_2): FunctionDescriptorCopyBuilder = this

    override fun D(): FunctionDescriptorCopyBuilder = this

    override fun E(additionalAnnotations: Annotations): FunctionDescriptorCopyBuilder = this

    override fun a(list: List<*>?): FunctionDescriptorCopyBuilder = this

    /**
     * None of the setter calls above change what build() returns: it returns the delegate, cast to
     * ErrorFunctionDescriptor.
     */
    override fun build(): FunctionDescriptor = delegate as ff.ErrorFunctionDescriptor

    override fun c(kind: Int): FunctionDescriptorCopyBuilder {
        // kind is handed to E0_2.r with the label "kind" and is otherwise ignored.
        E0_2.r(kind, "kind")
        return this
    }

    override fun d(): FunctionDescriptorCopyBuilder = this

    override fun f(visibility: DescriptorVisibility): FunctionDescriptorCopyBuilder = this

    /**
     * The two casts are the only effect: a value that is not a CacheKey, or a delegate that is not
     * PropertyMetadata, throws ClassCastException. h and s behave the same way.
     */
    override fun g(value: Any?) {
        value as q5.CacheKey
        delegate as metadata.PropertyMetadata
    }

    override fun h(value: Any?) {
        value as q5.CacheKey
        delegate as metadata.PropertyMetadata
    }

    override fun i(): FunctionDescriptorCopyBuilder = this

    override fun k(): FunctionDescriptorCopyBuilder = this

    override fun n(): FunctionDescriptorCopyBuilder = this

    override fun o(owner: ne.DeclarationDescriptor): FunctionDescriptorCopyBuilder = this

    override fun q(name: Me.DeclarationName): FunctionDescriptorCopyBuilder = this

    override fun s(value: Any?) {
        value as q5.CacheKey
        delegate as metadata.PropertyMetadata
    }

    override fun t(): FunctionDescriptorCopyBuilder = this

    override fun u(): FunctionDescriptorCopyBuilder = this

    override fun w(value: ne.Modality): FunctionDescriptorCopyBuilder = this

    /**
     * Like every other setter here, the type argument is discarded.
     */
    override fun y(type: df.KotlinType): FunctionDescriptorCopyBuilder = this
}
