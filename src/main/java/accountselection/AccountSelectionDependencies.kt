/*
 * Groups four handler instances into one holder that is passed around as a single dependency.
 */
package accountselection

class AccountSelectionDependencies(
    val flowCoordinator: SocialAuthActionDispatcher,
    val selectionHandler: AccountSelectionHandler,
    val loginHandler: MeHandler,
    val errorMapper: FindUserHandler
)
