/*
 * A callback interface through which a result arrives packed in an Android Bundle.
 */
package Qb

import android.os.Bundle

/** Receives a Bundle result. */
interface BundleResultListener {
  fun p(bundle: Bundle)
}
