/*
 * Converts px to dp using the system density, so 100px at density 2 gives 50.
 */
package units

import android.content.res.Resources

object DisplayUnits {
  fun toDp(px: Float): Float = px / Resources.getSystem().displayMetrics.density
}
