/*
 * Supplies Gson with the full generic type of PostHogEvent for deserialization.
 */
package app.analytics.util

import com.google.gson.reflect.TypeToken
import com.posthog.PostHogEvent

class PostHogEventDeserializer : TypeToken<PostHogEvent>()
