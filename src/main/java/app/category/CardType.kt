package app.category

/**
 * What a merchants-list row stands for; mapped one to one from the API's PaymentsItemType
 * (MerchantsItemsCoroutine), so a row opens the list of its kind.
 */
enum class CardType {
    CATEGORY,
    COMPANY,
    SERVICE,
}
