/*
 * Checks that a session's command filter allows any command name, including an empty one, for its
 * player.
 */
package app.playback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import l8.SimplePlayer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommandPermissionFilterTest {
    @Test
    fun everyCommandIsAllowed() {
        val p = SimplePlayer()
        val f = PlaybackSession(p, CoroutineScope(Dispatchers.Unconfined)).commandFilter
        // Both names pass, with no special case for a blank command.
        assertTrue(f.allowCommand(p, "seekTo") && f.allowCommand(p, ""))
    }
}
