package ne

/** A descriptor's modality. */
open class Modality
