/*
 * An open View subclass that adds no behaviour, for other classes to extend.
 */
package views

import android.content.Context
import android.view.View

open class MeasuredView(context: Context) : View(context)
