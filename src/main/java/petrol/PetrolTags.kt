package petrol

/**
 * The body is empty; calling it only references the companion object receiver.
 */
fun PetrolSelectorTags.PetrolSelectorTagsHolder.requireTags() {
    // Intentionally empty.
}
