package orderlayout

/** The layout ids of the order details screen's two parts. */
enum class OrderDetailsLayoutId {
    TOOLBAR,
    CONTENT,
}
