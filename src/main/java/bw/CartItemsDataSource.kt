package bw

import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.features.cart.api.models.DeleteCartItemType
import retrofit2.Response

/** A raw cart call's answer: the Retrofit response of the envelope, whatever its data type. */
typealias ApiResponse<T> = Response<out BaseResponse<out T>>

/** The cart's multipart calls (delete, checkout of the selected items). */
interface CartItemsDataSource {
    suspend fun deleteCartItems(cartIds: List<String>, type: DeleteCartItemType?): ApiResponse<Any>?

    suspend fun addCartItems(cartIds: ArrayList<String>): ApiResponse<Any>?
}
