package talsaren

/**
 * How a rate moved since the previous day: up, down or not at all; picks the colour and arrow of
 * the change shown beside a rate.
 */
enum class NotificationType {
    POSITIVE,
    NEGATIVE,
    NEUTRAL,
}
