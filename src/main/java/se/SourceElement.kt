package se

/** Where a declaration comes from. */
interface SourceElement
