package k9;

import android.app.PendingIntent;
import android.graphics.Bitmap;

/** Describes the playing item to the media notification: title, artist, large icon and content intent. */
public interface MediaDescriptionAdapter {
    Bitmap E(l8.m0_2 player, u9.BitmapCallback callback);

    PendingIntent G(l8.m0_2 player);

    CharSequence j(l8.m0_2 player);

    CharSequence l(l8.m0_2 player);

    default CharSequence r(l8.m0_2 player) {
        return null;
    }
}
