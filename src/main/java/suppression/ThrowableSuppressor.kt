package suppression

import platform.BaseSuppressor

/**
 * Suppresses exceptions with `Throwable.addSuppressed`, falling back to the base implementation
 * on Android API levels below 19.
 */
public open class ThrowableSuppressor : BaseSuppressor() {
  final override fun suppress(cause: Throwable, exception: Throwable) {
    val sdkInt = SdkIntHolder.sdkInt
    // A null level means the Android class could not be read, so addSuppressed is used directly;
    // only a known level below 19 falls back.
    if (sdkInt == null || sdkInt >= 19) {
      cause.addSuppressed(exception)
    } else {
      super.suppress(cause, exception)
    }
  }

  /** Android's `Build.VERSION.SDK_INT` read by reflection; null when unavailable or not positive. */
  public object SdkIntHolder {
    @JvmField
    public val sdkInt: Int?

    init {
      val value = try {
        val field = Class.forName("android.os.Build\$VERSION").getField("SDK_INT")
        val fieldValue = field.get(null)
        if (fieldValue is Int) {
          fieldValue
        } else {
          null
        }
      } catch (error: Throwable) {
        null
      }
      // Zero or negative readings count as unavailable, so they never force the fallback path.
      sdkInt = if (value != null && value > 0) value else null
    }
  }
}
