package subscription.state

/**
 * The two tabs of the railway subscriptions screen: the subscribe form and the list of the user's
 * subscriptions (SubscriptionTabs, SubscriptionTabsState).
 */
enum class SubscriptionAction {
    SUBSCRIBE,
    SUBSCRIPTIONS,
}
