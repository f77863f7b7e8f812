package ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.model

/**
 * Identifies each input. ManageNorreVioField maps one-to-one onto these constants.
 */
enum class Field(){
    PERSONAL_NUMBER, VEHICLE_NUMBER,PASSPORT_NUMBER,TITLE
}
