package options

/** Options. */
class Options
