/*
 * Holds one request spec, which may be null.
 */
package builders

import specs.RequestSpec

class SpecWrapper(@JvmField val spec: RequestSpec?)
