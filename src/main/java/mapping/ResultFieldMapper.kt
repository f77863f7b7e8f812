/*
 * Unwraps a ResultBody by returning its value field unchanged, and ignores the options.
 */
package mapping

import coil.request.Options
import app.network.body.ResultBody

internal class ResultFieldMapper : Mapper<ResultBody, Any?> {

    override fun map(value: ResultBody, options: Options): Any? {
        return value.value
    }

}
