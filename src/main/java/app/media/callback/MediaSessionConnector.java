/*
 * Ties a player to the media session and holds what the session shows of it: a and b check an
 * action against the actions mask and against whether a player (and, for b, a queue navigator) is
 * set, while d and c copy state, position and title from the player into fields. setPlayer must
 * come first, since it stores the player and registers m as its listener; before that a and b
 * answer false and d and c publish 0, 0 and null.
 */
package app.media.callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import l8.PlayerEngine;

/**
 * Joins a player to the media session: the actions allowed (PlaybackStateCompat.ACTION_* bits), the command receivers
 * (d, then e), the custom actions (g), the queue navigator (j) and the rating callback (k). Its callback hears both
 * the session and the player, and d() and c() publish the player's state and metadata.
 */
public class MediaSessionConnector {
  public PlayerEngine i;
  public RatingCallback k;
  public QueueNavigator j;
  public final List<CommandReceiver> d = new ArrayList<>();
  public final List<CommandReceiver> e = new ArrayList<>();
  public final Map<String, e5.CustomActionReceiver> g = new HashMap<>();
  /** Whether stopping also drops the items. */
  public boolean n;
  /**
   * With every bit set, any action passes a's mask test as long as a player is set.
   */
  public long actions = -1L;
  public final PlayerSessionCallback m = new PlayerSessionCallback(this);
  /** What the session shows: the playback state, the position and the title. */
  public int state;
  public long position;
  public CharSequence title;

  public void setPlayer(PlayerEngine player) {
    i = player;
    player.addListener(m);
  }

  /** Whether a playback action may run. */
  public static boolean a(MediaSessionConnector c, long action) {
    // Any shared bit passes: with actions 0b0110, action 0b0100 gives true and 0b1000 gives false.
    return c.i != null && (c.actions & action) != 0;
  }

  /** Whether a queue action may run: it needs a queue navigator. */
  public static boolean b(MediaSessionConnector c, long action) {
    return c.j != null && a(c, action);
  }

  public void d() {
    // Without a player, state and position fall back to 0 and the player is never read.
    state = i == null ? 0 : i.getPlaybackState();
    position = i == null ? 0 : i.getCurrentPosition();
  }

  public void c() {
    title = i == null ? null : i.getMediaMetadata().displayTitle;
  }
}
