package app.navigation2

import ge.tnet.superapp.features.auth.api.models.common.AccountAPIModel
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

// Keeps the generic list type available at runtime for JSON parsing.
class AccountListNavType : TypeToken<ArrayList<AccountAPIModel>>(){}
