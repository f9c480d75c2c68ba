/*
 * Empty hooks for a subclass to override, plus a decoder that routes media-button presses to those
 * hooks.
 */
package E

import android.content.Intent
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.RatingCompat
import android.view.KeyEvent

/**
 * A media session's callback (kind a): what controllers, the lock screen and media buttons ask for. Each does
 * nothing unless overridden; S turns a pressed media key into the matching request.
 */
open class MediaSessionCallback(@JvmField val a: Int) {
    open fun B0(rating: RatingCompat?) {}
    open fun C0(rating: RatingCompat?, extras: Bundle?) {}
    open fun E0(repeatMode: Int) {}
    open fun H() {}
    open fun H0(shuffleMode: Int) {}
    open fun I(command: String?, extras: Bundle?, receiver: ResultReceiver?) {}
    open fun K0() {}
    open fun N(action: String?) {}
    open fun N0() {}
    open fun P() {}
    open fun Q0(windowIndex: Long) {}
    open fun T() {}
    open fun T0() {}
    open fun W() {}
    open fun Z() {}
    open fun b0() {}
    open fun d0() {}
    open fun f0() {}
    open fun i0() {}
    open fun k0() {}
    open fun m0() {}
    open fun o0() {}
    open fun q0() {}
    open fun t0(posMs: Long) {}
    open fun w0() {}
    open fun x0(speed: Float) {}
    open fun y() {}

    /** A media button: play, pause, next, previous, stop, fast-forward and rewind keys, when pressed down. */
    open fun S(intent: Intent?): Boolean {
        // Any other intent, or a null one, is left to the caller by returning false.
        if (intent?.action != Intent.ACTION_MEDIA_BUTTON) return false
        val key = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT, KeyEvent::class.java)
        // Only key-down acts, so one press calls a hook once; key-up or a missing key event
        // returns false.
        if (key?.action != KeyEvent.ACTION_DOWN) return false
        // Each key maps to one hook; for example, KEYCODE_MEDIA_PAUSE calls T and returns true,
        // while a key outside this list returns false.
        when (key.keyCode) {
            KeyEvent.KEYCODE_MEDIA_PLAY -> W()
            KeyEvent.KEYCODE_MEDIA_PAUSE -> T()
            KeyEvent.KEYCODE_MEDIA_NEXT -> K0()
            KeyEvent.KEYCODE_MEDIA_PREVIOUS -> N0()
            KeyEvent.KEYCODE_MEDIA_STOP -> T0()
            KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> P()
            KeyEvent.KEYCODE_MEDIA_REWIND -> q0()
            else -> return false
        }
        // True tells the caller that the key was handled here.
        return true
    }
}
