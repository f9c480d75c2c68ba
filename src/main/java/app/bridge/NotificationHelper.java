/*
 * Static helpers for one fixed notification channel, foreground-service PendingIntents and two
 * CustomTextView setters.
 */
package app.bridge;

import app.text.CustomTextView;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.media3.session.MediaSessionService;

public abstract class NotificationHelper {

    public static void applyFocusable(CustomTextView builder) {
        builder.setFocusable(16);
    }
    /**
     * Uses the same id as createDefaultChannel. It returns null until a channel with that id is
     * registered with the manager.
     */
    public static NotificationChannel getDefaultChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("default_channel_id");
    }
    /**
     * Only builds the channel object, at IMPORTANCE_LOW; it is not registered here.
     */
    public static NotificationChannel createDefaultChannel(String channelName) {
        return new NotificationChannel("default_channel_id",
                channelName,
                NotificationManager.IMPORTANCE_LOW);
    }
    /**
     * Request code is always 0 and flags are passed through unchanged. Calls with equal intents
     * therefore share one PendingIntent.
     */
    public static PendingIntent getForegroundServicePendingIntent(Context context, Intent intent, int flags) {
        // Because the request code is fixed, any flags the caller wants, such as mutability, must
        // come in through flags.
        return PendingIntent.getForegroundService(
                context, 0, intent, flags
        );
    }
    /**
     * The caller's id is the request code, so different ids give separate PendingIntents for equal
     * intents. The intent is always made immutable.
     */
    public static PendingIntent getMediaServicePendingIntent(MediaSessionService mediaSessionService, int id, Intent intent) {
        return PendingIntent.getForegroundService(
                mediaSessionService,
                id,
                intent,
                PendingIntent.FLAG_IMMUTABLE
        );
    }
    public static void applyJustificationMode(CustomTextView builder) {
        builder.setJustificationMode('\0');
    }

    /**
     * Turns off the launcher badge for this channel object.
     */
    public static void hideBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }
}
