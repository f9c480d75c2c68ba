/*
 * One-method contract decoding an encoded image with length, quality and options.
 */
package s6

/** Decodes an encoded image. */
interface EncodedImageDecoder {
    fun h(image: u6.EncodedImage, length: Int, quality: u6.QualityInfo, options: o6.ImageDecodeOptions): u6.DecodedImage
}
