package H6

import android.app.Activity
import android.os.Bundle
import com.facebook.react.ReactHost

/** The React activity: it gets its host from the application. */
open class BaseActivity : Activity() {
  var reactHost: ReactHost? = null
    private set

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    reactHost = (application as LocalSaveableStateRegistry).reactHost
  }

  @Deprecated("Deprecated in Java")
  override fun onBackPressed() {
    handleDefaultBackPressed()
  }

  open fun handleDefaultBackPressed() {
    @Suppress("DEPRECATION")
    super.onBackPressed()
  }
}
