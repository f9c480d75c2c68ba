package ne

/** A descriptor's visibility. */
open class DescriptorVisibility
