/*
 * Version info where callers supply only the semantic version; the name and code stay fixed.
 */
package appinfo

data class AppInfo private constructor(
    val versionName: String,
    val versionNameSemVer: String,
    val versionCode: Int
) {
    constructor(versionNameSemVer: String) : this("1.15.1", versionNameSemVer, 2382)

}
