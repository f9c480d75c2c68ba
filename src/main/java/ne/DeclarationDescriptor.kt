package ne

/** A declaration descriptor. */
interface DeclarationDescriptor
