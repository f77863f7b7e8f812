/*
 * One image entry, whose id becomes its key in the lazy row.
 */
package app.railway.screens

data class TrainInfoImageItem(
    val id: String,
    val imageUrl: String,
    val title: String
)
