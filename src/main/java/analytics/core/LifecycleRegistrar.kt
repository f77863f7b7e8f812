package analytics.core

/** A part of the analytics client that hooks itself into the app's lifecycle when registered. */
interface LifecycleRegistrar {
    fun register()
}
