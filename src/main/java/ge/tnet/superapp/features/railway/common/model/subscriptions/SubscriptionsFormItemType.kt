package ge.tnet.superapp.features.railway.common.model.subscriptions

/**
 * Data key identifying a subscriptions form field.
 */
enum class SubscriptionsFormItemType {
    /**
     * Declaration order sets ordinal values, so reordering changes ordinal-based comparisons.
     */
    DATE,
    FROM_STATION,
    TO_STATION,
    PHONE_NUMBER,
}
