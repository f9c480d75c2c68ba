package o0

/** What a composable composes through. */
interface Composer
