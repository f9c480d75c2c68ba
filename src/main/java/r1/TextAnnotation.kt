package r1

/** An annotation on a span of text. */
open class TextAnnotation
