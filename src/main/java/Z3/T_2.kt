package Z3

import android.view.Display

/** Told which display the video plays on. */
interface T_2 {
    fun j(display: Display?)
}
