// Stand-in for AppMetrica (io.appmetrica.analytics.billing.impl): the billing reporter; records the products it is
// told of and sends nothing.
package io.appmetrica.analytics.billing.impl

import io.appmetrica.analytics.billinginterface.internal.ProductInfo

class j_2 {
  /**
   * Each call to the static a appends here in call order, so a product reported twice is stored
   * twice.
   */
  val reported = ArrayList<ProductInfo>()

  companion object {
    @JvmStatic
    fun a(reporter: j_2, product: ProductInfo) {
      reporter.reported += product
    }
  }
}
