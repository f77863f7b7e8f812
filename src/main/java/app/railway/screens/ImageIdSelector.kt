/*
 * Returns an image item's id, which serves as its lazy-list key.
 */
package app.railway.screens

object ImageIdSelector : (TrainInfoImageItem) -> String {
    override fun invoke(item: TrainInfoImageItem): String = item.id
}
