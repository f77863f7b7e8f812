package app.androidversion

class AndroidSdkHelper {
    // Reads Build.VERSION.SDK_INT by reflection; null when unavailable or not positive.
    object SdkIntHolder {
        @JvmField
        val sdkInt: Int? = try {
            // Class.forName needs the binary name, so the nested class uses an escaped dollar.
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        } catch (e: Throwable) {
            // Any failure, such as running off Android, yields null.
            null
        }?.takeIf { it > 0 }
    }
}
