package app.dialog2

/** The module whose async functions fetch pages. */
class FetchOwner
