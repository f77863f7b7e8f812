package app.groups.navigation

import app.groups.mapping.toParameters
import templateslist.TemplatesListScreenArgs

internal object EditGroupArgsMapper : (TemplatesListScreenArgs) -> Any? {
    /**
     * The result is typed Any?, so callers must cast it to the type they expect.
     */
    override fun invoke(args: TemplatesListScreenArgs): Any? = args.toParameters()
}
