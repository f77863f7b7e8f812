package subscription.state

/**
 * The key of one subscription form input; one per form item type the server sends
 * (SubscriptionsFormItemType).
 */
enum class DateType {
    DATE,
    FROM_STATION,
    TO_STATION,
    PHONE_NUMBER,
}
