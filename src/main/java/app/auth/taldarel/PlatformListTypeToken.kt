package app.auth.taldarel

import ge.tnet.superapp.features.auth.models.AccountPlatform
import com.google.gson.reflect.TypeToken
// ── Type tokens ───────────────────────────────────────────────────────────────

/** GSON type token for [ArrayList] of [AccountPlatform]. */
class PlatformListTypeToken : TypeToken<ArrayList<AccountPlatform>>()
