/*
 * Runs Google sign-in for an activity as an action interceptor. A Google launch action is
 * consumed, its destination and pop-up route are stored, and the Google client is signed out
 * before the next step. The activity result arrives in onActivityResult, which turns the account,
 * a cancel or an error into a dispatched action, mostly a navigation built by signInRoute. The
 * stored routes are shared between onAction and signInRoute, so onAction must run before a result
 * arrives for them to be set.
 */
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
import android.app.Activity
import app.auth2.GoogleSignInLauncher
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

	/**
	 * Holds the destination of the last Google launch action, which signInRoute passes on as the
	 * route's destination; lastName likewise holds its popUpToRoute, or empty when that was null.
	 */
	private var firstName: String = ""
	private var lastName: String = ""

	/**
	 * Built on first access, asking for an ID token for the client id in the string resource, plus
	 * email and profile.
	 */
	private val signInOptions by lazy {
		GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
			.requestIdToken(activity.getString(R.string.google_id_token))
			.requestEmail()
			.requestProfile()
			.build()
	}

	val signInClient by lazy {
		GoogleSignIn.getClient(activity, signInOptions)
	}

	/**
	 * Registered while the object is constructed, since AndroidX only allows registration before
	 * the activity is STARTED; results come back to onActivityResult on this instance.
	 */
	val signInLauncher: ActivityResultLauncher<Intent> =
		activity.registerForActivityResult(
			ActivityResultContracts.StartActivityForResult(),
			this
		)

	override fun onActivityResult(result: ActivityResult) {
		try {
			val completedTask = GoogleSignIn.getSignedInAccountFromIntent(result.data)
			// A closed chooser is a cancel; any other failure returns to sign-in with OTHER.
			completedTask.addOnFailureListener { e ->
				Timber.e(e, "onError($e)")
				if (result.resultCode == Activity.RESULT_CANCELED) dispatcher.dispatch(LaunchAuthAction.Canceled(AuthType.GOOGLE))
				else dispatcher.dispatch(NavigateAction(signInRoute(SocialAuthError.OTHER)))
			}
			// The account's id token is the sign-in route's user id, which it signs in with.
			completedTask.addOnSuccessListener { account ->
				dispatcher.dispatch(NavigateAction(signInRoute(
					if (account.email.isNullOrEmpty()) SocialAuthError.MISSING_EMAIL else SocialAuthError.NONE,
					account.idToken.orEmpty()
				)))
			}
		} catch (e: Exception) {
			// Errors thrown while reading the result intent, rather than reported by the task,
			// also lead back to sign-in with OTHER.
			Timber.e(e, "onError($e)")
			dispatcher.dispatch(
				NavigateAction(
					signInRoute(SocialAuthError.OTHER)
				)
			)
		}
	}

	/** The sign-in route for a Google result, back to the destination the launch carried. */
	private fun signInRoute(socialAuthError: SocialAuthError, token: String = ""): String =
		with(SignInScreenRoutes) {
			// flowType is always 0 and authType is the GOOGLE ordinal here; a failed result leaves
			// userId empty through the default token.
			SignInScreenDefaults.buildSignInRoute(
				userId = token,
				authType = AuthType.GOOGLE.ordinal,
				flowType = 0,
				socialAuthError = socialAuthError,
				destination = firstName,
				popUpToRoute = lastName
			)
		}

	/**
	 * Consumes only Google launch actions by returning null; every other action goes back
	 * unchanged.
	 */
	override fun onAction(action: Action): Action? =
		if (action is LaunchAuthAction.LaunchAuth && action.type == AuthType.GOOGLE) {
			firstName = action.destination
			lastName = action.popUpToRoute.orEmpty()
			// Signed out first, so the account chooser opens each time.
			val task = signInClient.signOut()
			task.addOnCompleteListener(GoogleSignInLauncher(this))
			task.addOnFailureListener { Timber.e(it) }
			null
		} else action
}
