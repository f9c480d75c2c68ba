package components

/** Marks a class whose every property is a Compose prop. */
interface ComponentProps
