/*
 * Builds the passenger details lazy list: a header item, then one item per entry of the state's
 * section list. Each section item renders PassengerDetailsContent and turns its callbacks into
 * store commands. Most commands identify the section by its own index field, but value changes
 * pass on the section identifier given by the callback. The instance holds one state snapshot, so
 * a new instance is needed to show updated sections.
 */
package app.ui.list

import androidx.compose.foundation.lazy.LazyListScope
import railway.passengers.PassengerDetailsContract
import passenger.field.error.PassengerFieldErrorDialogState
import railway.passenger.info.PassengerDetailsContent

/**
 * Implements the LazyListScope builder function type, so an instance can be passed wherever lazy
 * list content is expected.
 */
internal class ListContent(
    private val state: PassengerDetailsContract.State,
    private val store: PassengerDetailsContract
) : (LazyListScope) -> Unit {

    override fun invoke(p1: LazyListScope) {
        with(p1) {
            // The header is added first, so sections start at list position one: with three
            // sections the list holds four items.
            item(content = ListComposables.itemLambda)

            // Keys come from each section's index field, and duplicate index values would give
            // duplicate keys, which lazy lists reject at runtime. All sections share a null
            // content type. The error dialog text is the errorMessage of the first field whose
            // passengerField equals the clicked field, or an empty string when none matches.
            items(
                count = state.passengerDetailsSections.size,
                key = { index ->
                    ItemValueGetter(state.passengerDetailsSections[index])
                },
                contentType = { index ->
                    NoOpCallback(state.passengerDetailsSections[index])
                },
                itemContent = { index ->
                    val section = state.passengerDetailsSections[index]

                    PassengerDetailsContent(
                        state = section,
                        onTemplatesClicked = {
                            store.commands.setSectionExpanded(
                                index = section.index,
                                value = true
                            )
                        },
                        onCheckedClick = { selectedTemplate ->
                            store.commands.setPassengerTemplateOpen(
                                index = section.index,
                                value = selectedTemplate
                            )
                        },
                        onValueChange = { sectionId, value, filed ->
                            store.commands.showDialog(
                                index = sectionId,
                                value = value,
                                fieldType = filed
                            )
                        },
                        onErrorDialogClicked = { field ->
                            store.commands.showFieldErrorDialog(
                                errorState = PassengerFieldErrorDialogState(
                                    true,
                                    section.passengerDetails.find { field == it.passengerField }?.errorMessage.orEmpty()
                                )
                            )
                        }
                    )
                }
            )
        }
    }
}
