/*
 * Immutable screen state pairing the chosen direction and date with a schedule list.
 */
package ticket

data class TrainDetailsState(
    val selectedDirection: String,
    val selectedDate: String,
    val title: String,
    val dates: List<TrainScheduleState>
)
