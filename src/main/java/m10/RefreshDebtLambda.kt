/*
 * Function object that reloads screen data via getData for the group id held in the screen
 * arguments.
 */
package m10

import ge.tnet.superapp.features.groups.and.templates.presentation.groupDetails.vm.GroupDetailsScreenViewModel

internal class RefreshDebtLambda(private val model: GroupDetailsScreenViewModel): () -> Unit{

    override fun invoke() {
        model.getData(groupId = model.args.group.id)
    }

}
