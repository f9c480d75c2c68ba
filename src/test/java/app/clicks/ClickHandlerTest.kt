/*
 * Drives ClickHandler, a click listener built from a command number and a target, through each
 * command. 0 toggles full screen, 1 and 3 reset the audio and text track choices, 2 opens settings
 * lists, 4 runs overflow animations, 5 and 8 send view events, 6 forwards search clicks, 7 and 9
 * dismiss screens, 10 runs a callback, 11 and 12 drive text-field end icons, and 13 or any other
 * number toggles password visibility. Each test clicks once and then checks the target.
 */
package app.clicks

import android.animation.ValueAnimator
import android.app.Activity
import android.os.Looper
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import b8.ReactViewGroup as ReactView
import cb.BackPressOverrider
import cb.ScreenStackFragment
import cb.ScreenHeader
import cb.CustomSearchView
import cb.SearchBarView
import cb.Screen
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.UIManagerHelper
import events.ViewEvent
import l8.SimplePlayer
import l8.TrackParams
import l8.PlayerEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ClickHandlerTest {
  private val a = Robolectric.buildActivity(Activity::class.java).setup().get()
  private val anchor = a.window.decorView

  /**
   * Attaches a handler to v, a fresh view unless one is given, and clicks it.
   */
  private fun click(cmd: Int, t: Any?, v: View = View(a)) = v.apply { setOnClickListener(ClickHandler(cmd, t)) }.performClick()

  private fun player(ok: Boolean, p: TrackParams) = SimplePlayer().apply {
    // Taking 29 out of the player's commands sets up the case in which the text reset must leave
    // the overrides alone.
    if (!ok) commands.remove(29)
    setTrackSelectionParameters(p)
  }

  /**
   * Control view bound to the player through K0, with its popup r shown over the decor view, so
   * tests can see whether a click closes it.
   */
  private fun controls(player: PlayerEngine?): PlayerControlView {
    return PlayerControlView(a).apply {
      K0 = player
      r.showAsDropDown(anchor)
    }
  }

  /**
   * Every event queued through the view's ReactContext, as name and view id pairs.
   */
  private fun events(v: View) = UIManagerHelper.f(v.context as ReactContext).events.map { (it as ViewEvent).name to it.viewId }

  @Test
  fun togglesFullScreen() {
    val s = PlayerControlView(a)
    click(0, s)
    assertTrue(s.M0)
    click(0, s)
    assertFalse(s.M0)
  }

  @Test
  fun audioAutoClearsTheAudioChoiceAndClosesTheWindow() {
    val none = controls(null)
    // Without a player, the click changes nothing, and the popup stays open.
    click(1, TrackListAdapter(none))
    assertTrue(none.r.isShowing)
    val p = player(true, TrackParams(mapOf(1 to 2, 3 to 0), setOf(1, 3)))
    val s = controls(p)
    click(1, TrackListAdapter(s))
    // Both types 1 and 3 start with an override and are disabled; only type 1's override and
    // disabled mark go, entry 1 of s.m.e reads Auto, and the popup closes.
    assertEquals(mapOf(3 to 0), p.getTrackSelectionParameters().overrides)
    assertEquals(setOf(3), p.getTrackSelectionParameters().disabledTypes)
    assertEquals("Auto", s.m.e[1])
    assertFalse(s.r.isShowing)
  }

  @Test
  fun settingsRowsOpenTheirListOrCloseTheWindow() {
    val s = PlayerControlView(a).apply { G = anchor; n = "speed"; p = "audio" }
    val o = SettingsRow.Owner().apply { adapter = "rows" }
    val rows = List(2) { SettingsRow(s).apply { this.s = "rows"; r = o } }
    o.rows += rows
    // Rows whose s matches their owner's adapter open a list: row 0 shows n, row 1 shows p, and
    // the popup stays open; a row with no owner closes it.
    click(2, rows[0])
    assertEquals("speed", s.shown)
    click(2, rows[1])
    assertEquals("audio", s.shown)
    assertTrue(s.r.isShowing)
    click(2, SettingsRow(s))
    assertFalse(s.r.isShowing)
  }

  @Test
  fun textOffClearsTheTextChoice() {
    val p = player(true, TrackParams(mapOf(3 to 1), textLanguage = "en", textRoleFlags = 1))
    val s = controls(p)
    click(3, TrackListAdapter(s))
    // The type 3 override goes, the language clears, role flags drop to 0 and ignored flags become
    // 2.inv(), and the popup then closes.
    assertEquals(listOf(emptyMap<Int, Int>(), null, 0, 2.inv()), p.getTrackSelectionParameters().run { listOf(overrides, textLanguage, textRoleFlags, ignoredTextFlags) })
    assertFalse(s.r.isShowing)
    val q = player(false, TrackParams(mapOf(3 to 1)))
    click(3, TrackListAdapter(controls(q)))
    // With 29 removed from the player's commands, the override stays put.
    assertEquals(mapOf(3 to 1), q.getTrackSelectionParameters().overrides)
  }

  @Test
  fun overflowButtonsRunTheirAnimationAndRestartTheHideTimer() {
    var hidden = 0
    val v = View(a).apply { id = 2131362049 }.also(a::setContentView)
    // The view carries the id that the controller looks up; the click starts r but not s, and the
    // hide callback has run once within five seconds of looper time.
    val x = ControlBarsController(v, { hidden++ }, ValueAnimator.ofFloat(0f, 1f).setDuration(9000), ValueAnimator.ofFloat(0f, 1f))
    click(4, x, v)
    assertTrue(x.r.isStarted)
    assertFalse(x.s.isStarted)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
    assertEquals(1, hidden)
  }

  @Test
  fun reactViewClickReachesTheEventDispatcher() {
    val v = ReactView(ReactContext(a)).apply { id = 5 }
    click(5, v, v)
    // One click queues exactly one topClick event for view 5.
    assertEquals(listOf("topClick" to 5), events(v))
  }

  @Test
  fun searchClickIsForwardedAndTakesOverBackOnce() {
    var clicks = 0
    var added = 0
    val s = CustomSearchView(BackPressOverrider { added++ }).apply { F0 = View.OnClickListener { clicks++ } }
    click(6, s)
    click(6, s)
    // Both clicks reach F0, but the back-press override is added only on the first.
    assertEquals(listOf(2, 1), listOf(clicks, added))
  }

  @Test
  fun headerBackDismissesTheFragment() {
    val stack = ArrayList<ScreenStackFragment>()
    stack += ScreenStackFragment(stack)
    click(7, ScreenHeader(stack[0]))
    // Back on the header removes its fragment from the stack list.
    assertTrue(stack.isEmpty())
  }

  @Test
  fun searchBarOpenGoesToJavaScript() {
    val b = SearchBarView(ReactContext(a)).apply { id = 8 }
    click(8, b)
    assertEquals(listOf("topOpen" to 8), events(b))
  }

  @Test
  fun outsideTouchClosesTheSheetOnlyWhenAllowed() {
    val stack = ArrayList<ScreenStackFragment>()
    val k = ScreenStackFragment(stack).also { stack += it }
    // With closing on outside touch turned off, the fragment stays; once it is on, the same click
    // removes it.
    val s = Screen(a).apply { setFragment(k); setSheetClosesOnTouchOutside(false) }
    click(9, s)
    assertSame(k, stack.single())
    s.setSheetClosesOnTouchOutside(true)
    click(9, s)
    assertTrue(stack.isEmpty())
  }

  @Test
  fun runsTheCallback() {
    var n = 0
    click(10, lb.ClickCallback { n++ })
    assertEquals(1, n)
  }

  @Test
  fun clearsTheTextField() {
    val icon = View(a)
    // Clearing empties the field and hides the icon.
    val d = oa.ClearTextEndIcon(icon).apply { i = EditText(a).apply { setText("abc") } }
    click(11, d)
    assertEquals("", d.i!!.text.toString())
    assertEquals(View.GONE, icon.visibility)
  }

  @Test
  fun togglesTheDropdown() {
    val icon = View(a)
    val t = AutoCompleteTextView(a).apply { setAdapter(ArrayAdapter(a, android.R.layout.simple_list_item_1, listOf("x"))) }
    // The dropdown needs an attached field with an adapter to show its popup, and the icon's
    // activated state follows the popup.
    a.setContentView(t)
    val d = oa.DropdownEndIcon(icon, t)
    click(12, d)
    assertTrue(icon.isActivated && t.isPopupShowing)
    click(12, d)
    assertFalse(icon.isActivated || t.isPopupShowing)
  }

  @Test
  fun otherCommandsToggleThePasswordAndKeepTheCursor() {
    val icon = View(a)
    val f = EditText(a).apply { setText("secret"); transformationMethod = PasswordTransformationMethod.getInstance(); setSelection(3) }
    val d = oa.PasswordToggleEndIcon(icon).apply { this.f = f }
    click(13, d)
    assertNull(f.transformationMethod)
    // The cursor at 3 survives the toggle, the text shows plain, and the icon activates; command
    // 99 then toggles back.
    assertEquals(3, f.selectionEnd)
    assertTrue(icon.isActivated)
    click(99, d)
    assertTrue(f.transformationMethod is PasswordTransformationMethod)
    assertFalse(icon.isActivated)
    // An icon with no field attached still takes the click without throwing.
    click(99, oa.PasswordToggleEndIcon(icon))
  }
}
