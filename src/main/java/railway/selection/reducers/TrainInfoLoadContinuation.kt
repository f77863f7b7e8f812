/*
 * Loads train info for an OpenTrainInfo action and writes it to the screen state. The fetch runs
 * on the io dispatcher of the delegate's dispatcher holder, through the nested fetch class that
 * asks the repository for sections by train identifier. Handling of the result then continues on
 * the caller's context. On success the sections are sorted by type into a header, image items and
 * benefit items and stored as OK. A failed result or a missing header ends as an Error state.
 */
package railway.selection.reducers

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.railway.common.model.ticketType.trainInfo.TrainInfoSectionStateModel
import ge.tnet.superapp.features.railway.ticket.selection.codegen.RailwaySelvoDorAction
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.railway.search2.SearchContract
import app.railway.screens.TrainInfo
import app.railway.screens.TrainInfoHeader
import app.railway.screens.TrainInfoImageItem
import app.railway.screens.TrainInfoState

internal class TrainInfoLoadContinuation(
    private val delegate: OpenTrainInfoActionDelegate,
    private val action: RailwaySelvoDorAction.OpenTrainInfo,
    private val screen: SearchContract
) {

    suspend operator fun invoke() {

        // Only the fetch switches dispatcher; both state updates run on the coroutine's own
        // dispatcher.
        val repositoryResult = withContext(delegate.sessionStore.io) { TrainInfoFetchContinuation(delegate, action)() }

        repositoryResult.onSuccess { sections ->

            screen.state.update {

                // Only the first header section is used. If none exists, trainInfo is set to an
                // Error state here, because onFailure only sees the fetch result.
                val header = sections
                    .filterIsInstance<TrainInfoSectionStateModel.HeaderSectionStateModel>()
                    .map { model -> TrainInfoHeader(model.data.imageUrl, model.data.description, model.data.info) }
                    .firstOrNull()
                    ?: return@update it.copy(
                        trainInfo = TrainInfoState(
                            uiState = UiState.Error(IllegalArgumentException("Header section is missing"))
                        )
                    )

                // Items from every image section are flattened in order. No image sections give an
                // empty list, not an error.
                val images = sections
                    .filterIsInstance<TrainInfoSectionStateModel.ImagesSectionStateModel>()
                    .flatMap { model -> model.data.map { item -> TrainInfoImageItem(item.id, item.imageUrl, item.title) } }

                // Benefit items use the same mapping to TrainInfoImageItem as images: id, image
                // URL and title.
                val benefits = sections
                    .filterIsInstance<TrainInfoSectionStateModel.BenefitsSectionStateModel>()
                    .flatMap { model -> model.data.map { item -> TrainInfoImageItem(item.id, item.imageUrl, item.title) } }

                it.copy(
                    trainInfo = TrainInfoState(
                        uiState = UiState.OK,
                        info = TrainInfo(header, images, benefits)
                    )
                )

            }

        }.onFailure { exception ->

            screen.state.update {

                // The failure's exception becomes the Error value. The open flag set earlier stays
                // as it was.
                it.copy(
                    trainInfo = TrainInfoState(
                        uiState = UiState.Error(exception)
                    )
                )

            }

        }

    }

    /**
     * Holds the delegate and the action, and when invoked returns the repository's Result without
     * changing it.
     */
    private class TrainInfoFetchContinuation(
        private val delegate: OpenTrainInfoActionDelegate,
        private val action: RailwaySelvoDorAction.OpenTrainInfo
    ) {

        suspend operator fun invoke(): Result<List<TrainInfoSectionStateModel>> =
            delegate.repository.fetchTrainInfoSections(action.trainIdentifier)

    }

}
