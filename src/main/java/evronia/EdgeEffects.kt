/*
 * Routes EdgeEffect creation, distance and pull calls by API level. From API 31 they go through
 * EdgeEffectApi31.Impl, and below that through LegacyEdgeEffect and the older two-argument onPull.
 */
package evronia

import android.content.Context
import android.os.Build
import android.widget.EdgeEffect

internal object EdgeEffects {

    fun create(context: Context): EdgeEffect {
        return if (Build.VERSION.SDK_INT >= 31) {
            EdgeEffectApi31.Impl.create(context, null)
        } else {
            LegacyEdgeEffect(context)
        }
    }

    fun getDistance(edgeEffect: EdgeEffect): Float {
        return if (Build.VERSION.SDK_INT >= 31) {
            EdgeEffectApi31.Impl.getDistance(edgeEffect)
        } else {
            // Below API 31 the distance is always reported as zero.
            0f
        }
    }

    fun onPull(edgeEffect: EdgeEffect, deltaDistance: Float) {
        if (Build.VERSION.SDK_INT >= 31) {
            // The third argument is the pull position; it is fixed at 0f here, as in the legacy
            // call.
            EdgeEffectApi31.Impl.onPull(edgeEffect, deltaDistance, 0f)
        } else {
            edgeEffect.onPull(deltaDistance, 0f)
        }
    }
}
