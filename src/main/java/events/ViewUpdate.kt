package events

/** An event of a view for JavaScript. */
abstract class ViewUpdate
