/*
 * Holds a fixed list of three environment name strings.
 */
package app.config

public object BuildEnvironments {
    public val environments: List<String> = listOf("DEV", "STAGING", "ADHOC")
}
