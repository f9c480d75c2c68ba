package Qb

import android.os.Bundle

/** Receives a Bundle result. */
interface c_2 {
  fun p(bundle: Bundle)
}
