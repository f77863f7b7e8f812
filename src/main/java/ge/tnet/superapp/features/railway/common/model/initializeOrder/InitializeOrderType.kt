/*
 * Tells web-view orders apart from direct ones.
 */
package ge.tnet.superapp.features.railway.common.model.initializeOrder

enum class InitializeOrderType {
    WEBVIEW,
    DIRECT
}
