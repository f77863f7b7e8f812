package app.auth.taldarel

import ge.tnet.superapp.features.auth.models.AccountPlatform
import types.TypeWrapper
// ── Type tokens ───────────────────────────────────────────────────────────────

/** GSON type token for [ArrayList] of [AccountPlatform]. */
class PlatformListTypeToken : TypeWrapper<ArrayList<AccountPlatform>>()
