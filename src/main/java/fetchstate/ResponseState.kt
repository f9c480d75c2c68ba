/*
 * The stages of a response; ordinal and compareTo follow the declaration order.
 */
package fetchstate

enum class ResponseState {
    RESPONSE_RECEIVED,
    BODY_STREAMING_STARTED,
    BODY_COMPLETED,
}
