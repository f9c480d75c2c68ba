/*
 * Declares a marker interface for listener events and aliases the type that holds the log tags.
 */
package playback

/** Marks an event sent to each listener. */
interface ListenerEvent

typealias PlaybackLogTags = mediautil.PlaybackLogTags
