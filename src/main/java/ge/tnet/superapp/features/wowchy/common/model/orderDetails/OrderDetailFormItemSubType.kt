package ge.tnet.superapp.features.wowchy.common.model.orderDetails

/**
 * Sub type of an order detail form item.
 */
enum class OrderDetailFormItemSubType {
    //this sub type is used for phone number input.
    PHONE_NUMBER,

    //this subtype is used for a form item that has previewUrl.
    WOWCHY_PREVIEWER,

    //this sub type is used for email
    EMAIL
}
