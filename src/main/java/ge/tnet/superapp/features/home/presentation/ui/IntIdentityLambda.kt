package ge.tnet.superapp.features.home.presentation.ui

/**
 * Identity lambda for `key = { index -> index }`, shared as a single instance.
 */
object IntIdentityLambda : (Any?) -> Any? {
    /**
     * Any non-Int argument throws ClassCastException; callers must pass list indices only.
     */
    override fun invoke(index: Any?) = index as Int
}
