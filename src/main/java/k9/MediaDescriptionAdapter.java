/*
 * A Java interface through which the notification reads each field from the player; E also takes a
 * callback.
 */
package k9;

import android.app.PendingIntent;
import android.graphics.Bitmap;

/** Describes the playing item to the media notification: title, artist, large icon and content intent. */
public interface MediaDescriptionAdapter {
    Bitmap E(l8.PlayerEngine player, u9.BitmapCallback callback);

    PendingIntent G(l8.PlayerEngine player);

    CharSequence j(l8.PlayerEngine player);

    CharSequence l(l8.PlayerEngine player);

    /**
     * Returns null unless overridden, so implementers may leave it out.
     */
    default CharSequence r(l8.PlayerEngine player) {
        return null;
    }
}
