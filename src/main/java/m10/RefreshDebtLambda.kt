package m10

/**
 * Reloads templates for the group this screen was opened with.
 */
internal class RefreshDebtLambda(private val model: GroupDetailsScreenViewModel): () -> Unit{

    override fun invoke() {
        model.loadTemplates(groupId = model.args.group.id)
    }

}
