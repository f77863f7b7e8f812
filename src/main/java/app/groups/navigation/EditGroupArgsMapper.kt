package app.groups.navigation

import mappers.createTemplatesListState
import templateslist.TemplatesListScreenArgs

internal object EditGroupArgsMapper : (TemplatesListScreenArgs) -> Any? {
    /**
     * The templates list sheet's first state (mappers.createTemplatesListState); the sheet's slot
     * (NavComposables.editGroupSheetSlot) passes it. The result is typed Any?, so callers must cast
     * it to the type they expect.
     */
    override fun invoke(args: TemplatesListScreenArgs): Any? = createTemplatesListState(args)
}
