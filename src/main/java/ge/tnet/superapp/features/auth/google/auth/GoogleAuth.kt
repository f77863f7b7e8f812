package ge.tnet.superapp.features.auth.google.auth

import timber.log.Timber
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.navigation.actions2.LaunchAuthAction
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.auth.AuthType
import ge.tnet.superapp.core.navigation.models.auth.SocialAuthError
import ge.tnet.superapp.features.auth.api.auth.SocialAuthInterceptor
import app.navigation.args.SignInScreenDefaults
import app.navigation.args.SignInScreenRoutes

class GoogleAuth(
	private val activity: ComponentActivity,
	private val dispatcher: ActionDispatcher,
) : SocialAuthInterceptor(dispatcher, "GoogleAuth"), ActivityResultCallback<ActivityResult> {
	init {
		Timber.d("Facebook google init $this}")
	}

	private var firstName: String = ""
	private var lastName: String = ""

	/**
	 * Built on first use, so the activity's string resource is read only when a sign-in actually
	 * starts.
	 */
	private val signInOptions by lazy {
		GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
			.requestIdToken(activity.getString(R.string.google_id_token))
			.requestEmail()
			.requestProfile()
			.build()
	}

	private val signInClient by lazy {
		GoogleSignIn.getClient(activity, signInOptions)
	}

	/**
	 * AndroidX requires registration before the activity reaches STARTED, so this object must be
	 * constructed early, not on demand.
	 */
	private val signInLauncher: ActivityResultLauncher<Intent> =
		activity.registerForActivityResult(
			ActivityResultContracts.StartActivityForResult(),
			this
		)

	/**
	 * Any exception while reading the result returns the user to the sign-in route with
	 * SocialAuthError.OTHER, carrying the values stored by onAction.
	 */
	override fun onActivityResult(result: ActivityResult) {
		try {
			val completedTask = GoogleSignIn.getSignedInAccountFromIntent(result.data)
			completedTask.q(r5.c_2(result, 4, this))
			completedTask.e(rn.a_2(1, os.b_2(this)))
		} catch (e: Exception) {
			Timber.e(e, "onError($e)")
			dispatcher.dispatch(
				NavigateAction(
					SignInScreenRoutes.buildSignInRoute(
						defaults = SignInScreenDefaults.defaults,
						facebookAuthState = "",
						authType = AuthType.GOOGLE.ordinal,
						flowType = 0,
						socialAuthError = SocialAuthError.OTHER,
						firstName = firstName,
						lastName = lastName
					)
				)
			)
		}
	}

	override fun onAction(action: Action): Action? =
		if (action is LaunchAuthAction.SocialLogin && action.type == AuthType.GOOGLE) {
			// Stored so a failed result can pass them back into the sign-in route; a missing
			// popUpToRoute becomes "".
			firstName = action.destination
			lastName = action.popUpToRoute.orEmpty()
			val task = signInClient.c()
			task.o(os.a_2(this))
			task.q(j5.x_2(5))
			// Returning null consumes the Google login action; every other action passes through
			// unchanged.
			null
		} else action
}
