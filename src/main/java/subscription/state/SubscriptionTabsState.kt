/*
 * Holds which subscription tab is selected. The no-argument constructor selects SUBSCRIBE, and
 * equality compares the selected tab by reference.
 */
package subscription.state

class SubscriptionTabsState constructor(selectedTabType: SubscriptionAction) {
    val selectedTab: SubscriptionAction = selectedTabType

    constructor() : this(SubscriptionAction.SUBSCRIBE)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscriptionTabsState) return false

        if (selectedTab !== other.selectedTab) return false

        return true
    }

    override fun hashCode(): Int {
        return selectedTab.hashCode()
    }

    override fun toString(): String {
        return "SubscriptionTabsState(selectedTabType=" + selectedTab + ")"
    }
}
