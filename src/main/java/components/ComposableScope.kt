package components

/** The layout scope a Compose child function of a view runs in. */
class ComposableScope
