package C8

/** An event with its native (getEventName) and JavaScript (t) names. */
interface h_2 {
    fun getEventName(): String

    fun t(): String
}
