package logging

/** The app's logger; [forest] (also [Forest]) is the same tree, as Timber.Forest is. */
object Logger2 : LogTree() {
    val forest: LogTree get() = this
    @get:JvmName("getForestTree")
    val Forest: LogTree get() = this
}
