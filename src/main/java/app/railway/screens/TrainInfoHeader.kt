/*
 * Header data for train info: image URL, description and info text.
 */
package app.railway.screens

data class TrainInfoHeader(
    val imageUrl: String,
    val description: String,
    val info: String
)
