package m10

/**
 * Asks for debt of this group alone, passing no models. onComplete runs only on success.
 */
internal suspend fun GetDebtCoroutine(model: GroupDetailsScreenViewModel, onComplete: () -> Unit) {
    model.groupsRepository.getDebt(
        models = emptyList(),
        groupIds = listOf(model.args.group.id)
    )
        .onSuccess {
            onComplete()
        }
        .onFailure(model::emitError)
}
