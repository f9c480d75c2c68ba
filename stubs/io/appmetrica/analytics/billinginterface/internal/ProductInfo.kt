// Stand-in for AppMetrica (io.appmetrica.analytics.billinginterface.internal): a purchased product, by its id.
package io.appmetrica.analytics.billinginterface.internal

class ProductInfo(val sku: String)
