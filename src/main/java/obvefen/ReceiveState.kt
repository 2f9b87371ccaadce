package obvefen

/**
 * State of receiving and of the station-status polling: state is reset to 0 whenever receiving
 * starts or stops; retryCount counts failed status checks in a row, which are retried after
 * multiplier^retryCount seconds (at most maxDelay ms) until maxRetries is reached.
 */
class ReceiveState {
    var state: Int = 0
    var retryCount: Int = 0
    val maxRetries: Int = 5
    val multiplier: Int = 2
    val maxDelay: Long = 60 * 1_000L
}
