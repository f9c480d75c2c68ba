/*
 * Identifies a period by uid, with value equality from the data class; any adGroupIndex other than
 * -1 counts as an ad.
 */
package mediasource

/** A period of a timeline, by uid; adGroupIndex is -1 unless it plays an ad. */
data class MediaPeriodId(@JvmField val periodUid: Any?, @JvmField val adGroupIndex: Int = -1) {
    fun isAd() = adGroupIndex != -1
}
