package e5

/** A custom action of the media notification, handled by its manager (c). */
class CustomActionReceiver(@JvmField val c: MediaNotificationManager)
