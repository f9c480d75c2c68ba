package j6

import android.graphics.Rect

/** Makes the backend that draws the frames of an animated image. */
interface b_2 {
    fun C(result: h6.a_2, bounds: Rect): a_2
}

/** The backend of one animated image: the shared util, the decoded image, its bounds and the downscale flag. */
class a_2(@JvmField val a: q5.d_2?, @JvmField val b: h6.a_2, @JvmField val c: Rect, @JvmField val d: Boolean)
