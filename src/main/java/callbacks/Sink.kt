package callbacks

/** Marks a callback that values are sent to. */
interface Sink
