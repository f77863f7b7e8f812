package logging

/** The app's logger under its older name; the same lines as [Logger2]. */
object Logger : LogTree() {
    val forest: LogTree get() = this
    val instance: LogTree get() = this
    fun get(): LogTree = this
}
