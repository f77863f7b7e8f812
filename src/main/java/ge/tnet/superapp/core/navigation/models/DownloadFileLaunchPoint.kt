/*
 * Identifies where a file download starts; it holds a single constant.
 */
package ge.tnet.superapp.core.navigation.models

enum class DownloadFileLaunchPoint {

    TICKET_RECEIPT
}
