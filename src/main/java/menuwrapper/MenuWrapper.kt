package menuwrapper

import android.content.Context
import android.view.Menu

/** A menu of the support library. */
interface SupportMenu : Menu

/** A framework Menu over a support menu. */
class MenuWrapper(@JvmField val context: Context, @JvmField val menu: SupportMenu?) : Menu by menu!!
