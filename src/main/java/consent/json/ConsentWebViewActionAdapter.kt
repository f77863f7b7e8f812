/*
 * Builds a Moshi JSON adapter for ConsentWebViewActionModel once, at construction, and exposes it.
 */
package consent.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import ge.tnet.superapp.features.consent.models.ConsentWebViewActionModel

class ConsentWebViewActionAdapter(moshi: Moshi) {
    val adapter: JsonAdapter<ConsentWebViewActionModel> =
        moshi.adapter(ConsentWebViewActionModel::class.java)
}
