/*
 * Exercises DelegatingWrapper, which wraps unrelated delegates and forwards calls to them, with
 * one Robolectric test per kind of delegate. Constructors taking an Int and a Boolean build their
 * own delegate, and the integer picks which type; tests read it back through the delegate property
 * and cast it. The proxy helper records every forwarded interface call into calls, so tests can
 * assert what reached a collaborator and in which order. JUnit makes a new instance per test, so
 * calls never carries over between tests.
 */
package app.wrappers

import android.app.Activity
import android.graphics.Rect
import android.graphics.Region
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.facebook.imagepipeline.nativecode.c_2
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.UIManagerHelper
import com.facebook.react.uimanager.UIManagerModule
import com.fenlara.app.MainActivity
import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class DelegatingWrapperTest {
  private val app = RuntimeEnvironment.getApplication()
  private val calls = mutableListOf<List<Any?>>()

  /**
   * Builds a java.lang.reflect.Proxy for interface T. equals, hashCode and toString are answered
   * locally, so proxies can be compared and stored without being logged. Any other call is
   * recorded and then answered by answer.
   */
  private inline fun <reified T> proxy(crossinline answer: (Any, String) -> Any? = { _, _ -> null }): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { self, m, a ->
      when (m.name) {
        "equals" -> self === a[0]
        "hashCode" -> System.identityHashCode(self)
        "toString" -> T::class.java.simpleName
        else -> {
          // a is null for methods without arguments, hence the empty-array fallback; each entry
          // ends up as [name, arg1, arg2, ...].
          calls += listOf(m.name, *(a ?: emptyArray()))
          // Only a null answer falls through to the default, so a proxy whose answer returns false
          // really answers false; unanswered Boolean methods get true, everything else null.
          answer(self, m.name) ?: if (m.returnType == Boolean::class.javaPrimitiveType) true else null
        }
      }
    } as T

  @Test
  fun spreadsArraysCollectionsIterablesAndIterators() {
    // Every addAll form (array, collection, iterable, iterator) is flattened into the list
    // delegate, and null adds nothing.
    val w = DelegatingWrapper(4)
    w.add(1)
    w.addAll(arrayOf(2, 3))
    w.addAll(listOf(4))
    w.addAll(sequenceOf(5).asIterable())
    w.addAll(listOf(6).iterator())
    w.addAll(null)
    assertEquals(listOf(1, 2, 3, 4, 5, 6), w.delegate)
    // A String is none of the spreadable kinds, so it is rejected with a message naming its class.
    val e = runCatching { w.addAll("x") }.exceptionOrNull()
    assertEquals("Don't know how to spread class java.lang.String", e?.message)
  }

  @Test
  fun installsThePlatformSplashScreenFromAndroid12() {
    val activity = Robolectric.buildActivity(MainActivity::class.java).get()
    // At the default SDK the wrapper installs the platform splash, bound to this activity.
    val impl = DelegatingWrapper(activity).delegate as c2.PlatformSplashScreen
    assertTrue(impl.installed && impl.activity === activity)
    // With SDK_INT forced to 30 the legacy splash is built instead; the finally puts SDK_INT back
    // to 35 so the static does not leak into later tests.
    ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 30)
    try {
      val old = DelegatingWrapper(activity).delegate as a4.LegacySplashScreen
      assertTrue(old !is c2.PlatformSplashScreen && old.installed)
    } finally {
      ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
    }
  }

  @Test
  fun boundsOfALayoutManagerAndItsChildren() {
    val list = FrameLayout(app).apply { setPadding(0, 7, 0, 20) }
    val child = View(app)
    list.addView(child)
    // Worked numbers for the assertion below: 7 is the top padding, 980 is o (1000) less the
    // bottom padding 20, 88 is the child's top 100 less inset 8 and margin 4, and 212 is its
    // bottom 200 plus 8 and 4.
    child.layoutParams = e4.ListLayoutParams(10, 10).apply { b.set(0, 8, 0, 8); topMargin = 4; bottomMargin = 4 }
    child.layout(0, 100, 10, 200)
    val w = DelegatingWrapper(e4.ListLayoutManager(list).apply { o = 1000 })
    assertSame(child, w.x(0))
    assertEquals(listOf(7, 980, 88, 212), listOf(w.j(), w.r(), w.b(child), w.A(child)))
  }

  @Test
  fun dateFieldOffsetsMapBothWays() {
    // z and l map offsets in opposite directions. Inputs past the end clamp: 9 gives 8 through z
    // and 6 through l.
    val w = DelegatingWrapper(D8.DateFieldFormat(2, 4, 6))
    assertEquals(listOf(1, 4, 8, 8), listOf(1, 3, 6, 9).map(w::z))
    assertEquals(listOf(1, 2, 5, 6), listOf(1, 3, 7, 9).map(w::l))
  }

  @Test
  fun actionMenuPassesModeChangesAndAsksProvidersThenTheWindow() {
    val menu = proxy<p.MenuBuilder>()
    val item = proxy<MenuItem>()
    val view = ActionMenuView(app)
    val w = DelegatingWrapper(view)
    // With no callback on the view, J is not forwarded and v reports false.
    w.J(menu)
    assertFalse(w.v(menu, item))
    view.v = proxy<p.MenuBuilderCallback>()
    w.J(menu)
    // Once view.v is set, J reaches that callback with the same menu.
    assertEquals(listOf("J", menu), calls.last())
    val toolbar = Toolbar(app)
    // A toolbar with no action bar set still leaves v false.
    view.A = b6.b_2(toolbar)
    assertFalse(w.v(menu, item))
    // With a ToolbarActionBar installed, the item reaches the window callback as
    // onMenuItemSelected(0, item), and that callback's false is what v returns.
    toolbar.I = cb.e0_2(0, k.ToolbarActionBar(toolbar, proxy<Window.Callback> { _, _ -> false }))
    assertFalse(w.v(menu, item))
    assertEquals(listOf("onMenuItemSelected", 0, item), calls.last())
    // A MenuProvider answering true claims the item first, so the window callback is never asked
    // and calls stays empty.
    toolbar.G.c += w2.MenuProvider { true }
    calls.clear()
    assertTrue(w.v(menu, item))
    assertEquals(emptyList<Any>(), calls)
  }

  @Test
  fun panelCallbackOpensRootMenusAndClosesTheirPanel() {
    val window = Robolectric.buildActivity(Activity::class.java).create().get().window
    window.callback = proxy<Window.Callback>()
    // root answers every call with itself and sub answers with root, so root acts as its own root
    // menu and as the root of sub.
    val root = proxy<p.MenuBuilder> { self, _ -> self }
    val sub = proxy<p.MenuBuilder> { _, _ -> root }
    val panel = k.PanelFeatureState(0).apply { h = root; o = true }
    val impl = k.AppCompatDelegateImpl(window).apply { F = true; L = arrayOf(null, panel) }
    val w = DelegatingWrapper(impl)
    // Opening a non-root menu returns true without an onMenuOpened callback.
    assertTrue(w.B(sub))
    assertTrue(calls.none { it[0] == "onMenuOpened" })
    calls.clear()
    // Opening the root menu reports onMenuOpened to the window callback.
    assertTrue(w.B(root))
    assertEquals(listOf("onMenuOpened", 108, root), calls.last())
    // Closing a submenu closes the panel holding its root: onPanelClosed carries the panel's id 0
    // and root, and o is cleared.
    w.e(sub, false)
    assertEquals(listOf("onPanelClosed", 0, root), calls.last())
    assertFalse(panel.o)
    panel.o = true
    calls.clear()
    // Closing the root itself clears o again but sends no onPanelClosed.
    w.e(root, false)
    assertTrue(calls.none { it[0] == "onPanelClosed" })
    assertFalse(panel.o)
  }

  @Test
  fun customEventNamesResolveToTheirRegistration() {
    val ui = UIManagerModule().apply { customDirectEvents["topChange"] = "onChange" }
    val w = DelegatingWrapper(ui)
    // A registered name resolves to its registration; an unknown one comes back unchanged.
    assertEquals("onChange", w.resolveCustomEventName("topChange"))
    assertEquals("topOther", w.resolveCustomEventName("topOther"))
  }

  @Test
  fun transitionProgressIsClampedWithItsState() {
    val context = ReactContext(app)
    val screen = cb.Screen(context).apply { id = 5 }
    val w = DelegatingWrapper(screen)
    // Progress is clamped into 0..1, so 1.4 becomes 1 and -1 becomes 0; each pair of flags gives a
    // different state short.
    w.emitProgressEvent(1.4f, true, false)
    w.emitProgressEvent(0.5f, false, true)
    w.emitProgressEvent(-1f, false, false)
    val events = UIManagerHelper.f(context).events.map { it as eb.TransitionProgressEvent }
    assertEquals(listOf(1f, 0.5f, 0f), events.map { it.c })
    assertEquals(listOf<Short>(2, 3, 1), events.map { it.f })
    assertEquals(listOf(5, true, false), events[0].let { listOf(it.b, it.d, it.e) })
    // A Screen on a plain application Context instead of a ReactContext must not throw when
    // emitting.
    DelegatingWrapper(cb.Screen(app)).emitProgressEvent(1f, true, true)
  }

  @Test
  fun emojiStateTurnsTrueOnceTheFontLoads() {
    val w = DelegatingWrapper()
    // The state reads false until the shared EmojiCompat instance is told the load finished.
    val state = w.createPromise()
    assertEquals(false, state.value)
    r2.EmojiCompat.a().b(true)
    assertEquals(true, state.value)
    // Once loading is done, later calls hand back a ConstantBooleanState.
    assertTrue(w.createPromise() is z1.ConstantBooleanState)
  }

  @Test
  fun velocityIsHeldWithinTheMaximum() {
    // The constructor with 0 builds a PointerVelocityTracker, and its two axes are fed samples.
    // Moving 500 px in 100 ms is 5000 px/sec, so x is held at the 1000 maximum; -20 px in 100 ms
    // is -200 px/sec, which is within range and kept.
    val tracker = DelegatingWrapper(0, false).delegate as PointerVelocityTracker
    (tracker.b as AxisVelocityTracker).apply { a(0, 0f); a(100, 500f) }
    (tracker.c as AxisVelocityTracker).apply { a(0, 0f); a(100, -20f) }
    val v = DelegatingWrapper(tracker).maxVelocityPixels(c_2.g(1000f, 1000f))
    assertEquals(listOf(1000f, -200f), listOf(D1.Velocity.b(v), D1.Velocity.c(v)))
    // A NaN maximum is rejected, and the message echoes both components.
    val e = runCatching { DelegatingWrapper(tracker).maxVelocityPixels(c_2.g(Float.NaN, 1f)) }.exceptionOrNull()
    assertEquals("maximumVelocity should be a positive value. You specified=(NaN, 1.0) px/sec", e?.message)
  }

  @Test
  fun aTaskTakesOneErrorAndRunsItsContinuations() {
    val w = DelegatingWrapper(26, false)
    val task = w.delegate as w4.CompletableTask
    var ran = 0
    // Continuations added to c run exactly once, when the error is set.
    task.c!! += Runnable { ran++ }
    val error = Exception("boom")
    w.setError(error)
    assertTrue(task.b && task.e === error && ran == 1)
    // A task completes only once: a second setError throws and the first error stays.
    val e = runCatching { w.setError(Exception()) }.exceptionOrNull()
    assertEquals("Cannot set the error on a completed task.", e?.message)
    assertSame(error, task.e)
  }

  @Test
  fun webViewSettingsAreForwarded() {
    val w = DelegatingWrapper(proxy<WebSettingsBoundaryInterface>())
    // setForceDarkBehavior takes no argument and forwards 2.
    w.setForceDark(1)
    w.setForceDarkBehavior()
    w.setPaymentRequestEnabled(true)
    assertEquals(listOf(listOf("setForceDark", 1), listOf("setForceDarkBehavior", 2), listOf("setPaymentRequestEnabled", true)), calls)
  }

  @Test
  fun setsARegion() {
    val w = DelegatingWrapper(18, false)
    // setRegion copies the IntRect edges into the Region delegate's bounds.
    w.setRegion(D1.IntRect(0, 0, 10, 20))
    assertEquals(Rect(0, 0, 10, 20), (w.delegate as Region).bounds)
  }

  @Test
  fun removesAListChildAfterDetachingIt() {
    val list = RecyclerView(app)
    val (a, b) = View(app) to View(app)
    list.addView(a)
    list.addView(b)
    // The removed child is recorded in detached before removal, so b shifts to index 0.
    DelegatingWrapper(list).removeChildAt(0)
    assertEquals(listOf(a), list.detached)
    assertSame(b, list.getChildAt(0))
    assertEquals(1, list.childCount)
  }

  @Test
  fun copyBuilderStepsReturnItselfAndBuildTheDelegate() {
    val descriptor = ff.ErrorFunctionDescriptor()
    val w = DelegatingWrapper(descriptor)
    // Each builder step returns the wrapper, so the chain continues, and build hands back the
    // wrapped descriptor itself.
    val built = w.q(Me.DeclarationName("f")).o(object : ne.DeclarationDescriptor {}).c(1).C(qe.v_2()).a(null).D().i().build()
    assertSame(descriptor, built)
    // c(0) fails with a NullPointerException, whereas c(1) in the chain above succeeded.
    assertTrue(runCatching { w.c(0) }.exceptionOrNull() is NullPointerException)
  }

  @Test
  fun cacheTrackerHooksCheckTheKeyAndTracker() {
    val w = DelegatingWrapper(24, false)
    val key = object : q5.CacheKey {}
    w.g(key)
    w.h(key)
    w.s(key)
    // The hooks cast their argument to a CacheKey, so a String fails.
    assertTrue(runCatching { w.g("key") }.exceptionOrNull() is ClassCastException)
    // The delegate built with 10 is not the tracker type that s expects, so even a valid key
    // fails.
    assertTrue(runCatching { DelegatingWrapper(10, false).s(key) }.exceptionOrNull() is ClassCastException)
  }

  @Test
  fun bundleResolvesThePromise() {
    val promise = PromiseImpl()
    val bundle = Bundle()
    // p resolves the promise with the Bundle as its single result.
    DelegatingWrapper(promise).p(bundle)
    assertEquals(listOf(bundle), promise.results)
  }

  @Test
  fun readsTheScopeValueOrTheKeyDefault() {
    val (held, fallback) = Xd.ScopeValue() to Xd.ScopeValue()
    val key = Fc.ScopeKey(fallback)
    val w = DelegatingWrapper(key)
    val scope = h1.ValueScope()
    // With nothing stored in the scope, the key's own default value is returned; once the scope
    // holds a value for the key, that value wins.
    assertSame(fallback, w.m(scope))
    scope.a[key] = held
    assertSame(held, w.m(scope))
  }

  @Test
  fun indexedGetterGivesTheDelegateAtEveryIndex() {
    val item = x.A_2()
    val w = DelegatingWrapper(item)
    // Any index, here 0 and 7, yields the same wrapped item.
    assertSame(item, w.get(0))
    assertSame(item, w.get(7))
  }

  @Test
  fun clearsTheSession() {
    val holder = w2.SessionHolder()
    holder.d.values["token"] = "t"
    // clearSession empties the holder's stored values.
    DelegatingWrapper(holder).clearSession()
    assertTrue(holder.d.values.isEmpty())
  }
}
