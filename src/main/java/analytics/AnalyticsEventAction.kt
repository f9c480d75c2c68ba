package analytics

/** What an analytics event tells its listeners, picked by kind (27: the audio renderer was disabled). */
class AnalyticsEventAction(@JvmField val kind: Int)
