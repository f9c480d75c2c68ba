package app.bridge

/** Where an event comes from: its target. */
class EventSource(@JvmField val target: Any?)
