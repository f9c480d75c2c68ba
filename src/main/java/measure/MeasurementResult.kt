package measure

/** The scope of a disposable effect. */
class MeasurementResult
