package r1

/** A link annotation. */
class LinkAnnotation : TextAnnotation()
