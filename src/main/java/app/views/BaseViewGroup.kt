/*
 * Base for the app's view groups; each subclass must implement onLayout.
 */
package app.views

import android.content.Context
import android.view.ViewGroup

abstract class BaseViewGroup(context: Context) : ViewGroup(context)
