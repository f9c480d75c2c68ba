/*
 * Runs one of many unrelated click actions, chosen by the integer command fixed at construction
 * and applied to the object held in target. Each branch casts target to the type that command
 * expects, so a command paired with the wrong target throws ClassCastException only when the view
 * is clicked. Some branches call a single method on the target. Others read its fields to change
 * player track settings, open or dismiss a settings dialog, start animations, or edit a text
 * field. Any command other than 0 to 12, including negative values, falls into the final
 * password-toggle branch.
 */
package app.clicks

import M2.MediaUtil

import android.text.method.PasswordTransformationMethod
import android.view.View

import app.clicks.TrackListAdapter
import app.clicks.SettingsRow
import app.clicks.PlayerControlView
import app.clicks.ControlBarsController

import cb.ScreenStackFragment
import cb.ScreenHeader
import cb.CustomSearchView
import cb.Screen

import com.facebook.react.views.view.ReactViewManager

class ClickHandler(
    @JvmField val command: Int,
    @JvmField val target: Any?,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (command) {
            0 -> {
                val controls = target as PlayerControlView
                // Passes the inverse of the current M0 flag to o, so each click flips it.
                controls.o(!controls.M0)
            }

            1 -> with(target as TrackListAdapter) {
                val player = g.K0 ?: return@with
                // If the player does not offer command 29, nothing changes and the dialog stays
                // open.
                if (player.isCommandAvailable(29)) {
                    val parameters = g.K0.getTrackSelectionParameters()
                    MediaUtil.SDK_INT
                    g.K0.setTrackSelectionParameters(
                        parameters
                            .a()
                            .d(1)
                            .l(1, false)
                            .b(),
                    )
                    // Slot 1 of g.m.e is set to a string resource before the dialog is dismissed.
                    g.m.e[1] = g.getResources().getString(2131886258)
                    g.r.dismiss()
                }
            }

            2 -> with(target as SettingsRow) {
                val dialog = x
                // A real position is used only when s is the very adapter instance now attached to
                // r; every other case yields -1.
                val position =
                    if (s != null && r != null) {
                        val adapter = r.getAdapter()
                        if (adapter != null) {
                            val currentPosition = r.I(this)
                            if (currentPosition != -1 && s === adapter) {
                                currentPosition
                            } else {
                                -1
                            }
                        } else {
                            -1
                        }
                    } else {
                        -1
                    }
                val anchor = dialog.G
                // Position 0 opens with n and 1 with p, both anchored at G, which must be non-null
                // there; any other position, including -1, dismisses the dialog.
                when (position) {
                    0 -> dialog.e(dialog.n, anchor!!)
                    1 -> dialog.e(dialog.p, anchor!!)
                    else -> dialog.r.dismiss()
                }
            }

            3 -> with(target as TrackListAdapter) {
                val player = g.K0 ?: return@with
                if (player.isCommandAvailable(29)) {
                    g.K0.setTrackSelectionParameters(
                        g.K0.getTrackSelectionParameters()
                            .a()
                            .d(3)
                            .g()
                            .i()
                            .k()
                            .b(),
                    )
                    // The dismiss happens only after the new parameters are applied; an
                    // unavailable command leaves the dialog open.
                    g.r.dismiss()
                }
            }

            4 -> with(target as ControlBarsController) {
                // g() runs for every click; the view id then picks whether r or s starts, and
                // other ids start neither.
                g()
                when (view.getId()) {
                    2131362049 -> r.start()
                    2131362048 -> s.start()
                }
            }

            5 -> ReactViewManager.a(target as b8.ReactViewGroup, view)
            7 -> ScreenHeader.a(target as ScreenHeader)
            8 -> cb.SearchBarView.k(target as cb.SearchBarView)
            9 -> {
                val screen = target as Screen
                // When the screen is set not to close on outside touches, the click does nothing.
                if (screen.getSheetClosesOnTouchOutside()) {
                    (screen.getFragment() as ScreenStackFragment).f0()
                }
            }

            10 -> (target as lb.ClickCallback).c.invoke()
            11 -> with(target as oa.ClearTextEndIcon) {
                val editText = i
                // With no edit text attached, p() is not called either.
                if (editText != null) {
                    editText.text?.clear()
                    p()
                }
            }

            12 -> (target as oa.DropdownEndIcon).t()
            6 -> with(target as CustomSearchView) {
                F0?.onClick(view)
                G0.d()
            }

            else -> with(target as oa.PasswordToggleEndIcon) {
                if (f != null) {
                    // The cursor end is saved before the swap because replacing the transformation
                    // method resets the text and moves the cursor; it is restored only when it is
                    // non-negative.
                    val selectionEnd = f.selectionEnd
                    // Password masking is removed to show plain text; any other method, including
                    // none, is replaced by password masking.
                    if (f != null && f.transformationMethod is PasswordTransformationMethod) {
                        f.transformationMethod = null
                    } else {
                        f.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        f.setSelection(selectionEnd)
                    }
                    p()
                }
            }
        }
    }
}
