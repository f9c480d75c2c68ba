package o6

import android.graphics.Bitmap

/** How an image is decoded: b the bitmap config. */
class ImageDecodeOptions(@JvmField val b: Bitmap.Config?)
