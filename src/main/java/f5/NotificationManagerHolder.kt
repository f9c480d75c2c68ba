package f5

/** Holds the media notification's manager (f). */
class NotificationManagerHolder(@JvmField val f: e5.MediaNotificationManager)
