/*
 * Requests debt for this screen's group with an empty first list and the group id; onComplete runs
 * only on success, and failures go to emitError.
 */
package m10

import ge.tnet.superapp.features.groups.and.templates.presentation.groupDetails.vm.GroupDetailsScreenViewModel

internal suspend fun GetDebtCoroutine(model: GroupDetailsScreenViewModel, onComplete: () -> Unit) {
    model.groupsRepository.getDebt(
        emptyList(),
        listOf(model.args.group.id)
    )
        .onSuccess {
            onComplete()
        }
        .onFailure(model::emitError)
}
