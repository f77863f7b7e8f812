/*
 * Stand-in for the app's backend: sign-in and account (auth/..., register, validate/..., me). Real
 * logic over the user store: one-time codes with resend timeouts and check attempts (the "SMS" or
 * "e-mail" is printed to stdout and kept in [Auth.lastCode]), find-user and select-account with
 * per-account hashes, registration, password reset, profile completion, account merging, social
 * sign-in (the stood-in providers hand out an unsigned JWT carrying the e-mail and name) and
 * biometric hashes.
 */
package backend

import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class Auth(private val server: StubServer) {

    class Otp(val code: String, val sentAt: Long) {
        var attempts = MAX_ATTEMPTS
        var verified = false
    }

    class Merge(val token: String, val user: Users.User, val others: List<Users.User>)

    private val ids = ConcurrentHashMap<String, Int>()
    private val nextId = AtomicInteger(1)
    private val hashes = ConcurrentHashMap<String, String>() // find-user hash -> uuid
    private val codes = ConcurrentHashMap<String, Otp>() // phone or e-mail -> last code
    private val merges = ConcurrentHashMap<String, Merge>()
    private val biometric = ConcurrentHashMap<String, String>() // device_id + hash -> uuid
    var clock: () -> Long = System::currentTimeMillis

    /** The last code "sent" to a phone number or e-mail (what the user would read). */
    fun lastCode(target: String): String? = codes[target.lowercase()]?.code

    fun idOf(user: Users.User): Int = ids.getOrPut(user.uuid) { nextId.getAndIncrement() }

    fun byNumericId(id: Int): Users.User? = ids.entries.firstOrNull { it.value == id }?.let { server.users.byId(it.key) }

    /** Sends a new code unless the last one is younger than the resend timeout; answers seconds to wait. */
    fun sendCode(target: String): Int {
        val key = target.lowercase()
        val now = clock()
        codes[key]?.let { last ->
            val wait = RETRY_IN - ((now - last.sentAt) / 1000).toInt()
            if (wait > 0 && !last.verified) throw Halt(Envelope.error(422, "otpsendtimeout", null, wait.toString()))
        }
        val code = (1000..9999).random().toString()
        codes[key] = Otp(code, now)
        println("stub-server: code for $target is $code")
        return RETRY_IN
    }

    /** Checks a code; a wrong one costs an attempt, and the answer says how many are left. */
    fun checkCode(target: String?, code: String?, field: String = "code") {
        val otp = target?.let { codes[it.lowercase()] }
            ?: throw Halt(Envelope.validation(field, "No code was sent to this address."))
        if (otp.verified && otp.code == code) return
        if (otp.attempts <= 0) throw Halt(Envelope.error(422, "otpcheckattempts", field, "0"))
        if (otp.code != code) {
            otp.attempts--
            throw Halt(
                Envelope.errors(
                    422,
                    Envelope.fieldError("validation", field, "The code is incorrect."),
                    Envelope.fieldError("otpcheckattempts", field, otp.attempts.toString()),
                ),
            )
        }
        otp.verified = true
    }

    /** Uses up a verified code (registration, reset, profile completion). */
    fun consumeCode(target: String?, code: String?, field: String = "code") {
        checkCode(target, code, field)
        codes.remove(target!!.lowercase())
    }

    fun hashFor(user: Users.User): String =
        hashes.entries.firstOrNull { it.value == user.uuid }?.key ?: UUID.randomUUID().toString().also { hashes[it] = user.uuid }

    fun userByHash(hash: String?): Users.User? = hash?.let { hashes[it] }?.let { server.users.byId(it) }

    fun userInfo(user: Users.User): Map<String, Any?> = linkedMapOf(
        "gender_id" to user["gender_id"]?.toIntOrNull(),
        "birth_date" to user["birth_date"],
        "phone_numbers" to listOfNotNull(user["phone_number"]),
        "first_name" to user["first_name"],
        "phone_number_verified" to (user["phone_number_verified"] == "true"),
        "email" to user["email"],
    )

    /** Accounts of other platforms under the same e-mail, not yet merged or skipped. */
    private fun mergeCandidates(user: Users.User): List<Users.User> {
        val email = user["email"] ?: return emptyList()
        if (user["merge_done"] == "true") return emptyList()
        return server.users.all().filter {
            it !== user && it["merged_into"] == null && it["email"].equals(email, ignoreCase = true) &&
                (it["platform"] ?: PLATFORM) != (user["platform"] ?: PLATFORM)
        }
    }

    fun nextAction(user: Users.User): String = when {
        user["email_verified"] == "false" -> "email_validation"
        user["phone_number_verified"] != "true" || user["first_name"] == null || user["birth_date"] == null -> "update_additional_info"
        mergeCandidates(user).isNotEmpty() -> "merge_users"
        else -> "me"
    }

    private fun merging(user: Users.User, action: String): Map<String, Any?>? {
        if (action != "merge_users" && action != "email_validation") return null
        val others = mergeCandidates(user)
        val token = UUID.randomUUID().toString()
        merges[token] = Merge(token, user, others)
        return mapOf(
            "merge_token" to token,
            "platforms" to others.map { mapOf("platform" to (it["platform"] ?: PLATFORM), "disabled" to false, "title" to (it["platform"] ?: PLATFORM)) },
        )
    }

    /** The shared auth answer: next action, a new session, merging and the user info. */
    fun authAnswer(user: Users.User, camelCase: Boolean = false): Map<String, Any?> {
        val action = nextAction(user)
        val session = server.users.session(user).toMutableMap().apply { put("expires_at", SESSION_EXPIRES) }
        return linkedMapOf(
            "next_action" to action,
            "session" to session,
            (if (camelCase) "accountMerging" else "account_merging") to merging(user, action),
            (if (camelCase) "userInfo" else "user_info") to userInfo(user),
        )
    }

    fun merge(token: String?): Merge = token?.let { merges[it] } ?: throw Halt(Envelope.error(422, "global", null, "The merge token is invalid."))

    fun finishMerge(token: String) {
        merges.remove(token)
    }

    fun createBiometricHash(user: Users.User, deviceId: String): String =
        UUID.randomUUID().toString().also { biometric["$deviceId/$it"] = user.uuid }

    fun byBiometricHash(deviceId: String, hash: String): Users.User? = biometric["$deviceId/$hash"]?.let { server.users.byId(it) }

    companion object {
        const val RETRY_IN = 60
        const val MAX_ATTEMPTS = 3
        const val MIN_PASSWORD = 8
        const val PLATFORM = "tnet"
        const val SESSION_EXPIRES = 4102444799L

        private val states = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubServer, Auth>())

        fun of(server: StubServer): Auth = states.getOrPut(server) { Auth(server) }
    }
}

object AuthRoutes {

    private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
    private val PHONE = Regex("^\\+?[0-9]{9,15}$")

    fun install(server: StubServer) {
        val auth = Auth.of(server)
        val users = server.users

        // --- one-time codes
        server.post("validate/phone") { req ->
            val phone = req.required("phone_number")
            if (!PHONE.matches(phone)) throw Halt(Envelope.validation("phone_number", "The phone number is invalid."))
            Envelope.ok(mapOf("retry_in" to auth.sendCode(phone)))
        }
        server.get("validate/phone") { req ->
            auth.checkCode(req.required("phone_number"), req.required("sms_code", "code"))
            Envelope.ok(mapOf("result" to true))
        }
        server.post("validate/email") { req ->
            val email = req.required("email")
            if (!EMAIL.matches(email)) throw Halt(Envelope.validation("email", "The email is invalid."))
            Envelope.ok(mapOf("retry_in" to auth.sendCode(email)))
        }
        server.get("validate/email") { req ->
            auth.checkCode(req.required("email"), req.required("email_code", "code"))
            Envelope.ok(mapOf("result" to true))
        }

        // --- registration
        server.post("register/identifier-available") { req ->
            val identifier = req.required("identifier")
            if (users.byIdentifier(identifier) != null) throw Halt(Envelope.validation("identifier", "identifier_already_exists"))
            Envelope.ok(mapOf("result" to true))
        }
        server.post("register") { req ->
            val email = req.required("email")
            val phone = req.required("phone_number")
            val password = req.required("password")
            when {
                !EMAIL.matches(email) -> throw Halt(Envelope.validation("email", "The email is invalid."))
                users.byIdentifier(email) != null -> throw Halt(Envelope.validation("email", "identifier_already_exists"))
                req.required("first_name").isBlank() -> throw Halt(Envelope.validation("first_name", "The first name is required."))
                password.length < Auth.MIN_PASSWORD -> throw Halt(Envelope.validation("password", "The password must be at least ${Auth.MIN_PASSWORD} characters."))
                password != req.param("password_confirmation") -> throw Halt(Envelope.validation("password_confirmation", "The password confirmation does not match."))
                req.json["rules"] != true || req.json["privacy_policy"] != true ->
                    throw Halt(Envelope.error(422, "validation", null, "The rules and the privacy policy must be accepted."))
            }
            auth.consumeCode(phone, req.param("sms_code"))
            val user = users.create(
                password,
                mapOf(
                    "email" to email, "first_name" to req.param("first_name"), "phone_number" to phone,
                    "gender_id" to req.param("gender_id"), "birth_date" to req.param("birth_date"),
                    "phone_number_verified" to "true", "platform" to Auth.PLATFORM,
                ),
            )
            Envelope.ok(auth.authAnswer(user))
        }

        // --- sign-in
        server.post("auth/find-user") { req ->
            val identifier = req.required("identifier")
            val found = users.all().filter {
                it["merged_into"] == null && (it["email"].equals(identifier, ignoreCase = true) || it["phone_number"] == identifier)
            }
            if (found.isEmpty()) throw Halt(Envelope.notFound("The user was not found."))
            Envelope.ok(
                mapOf(
                    "next_action" to if (found.size > 1) "select_account" else "password",
                    "accounts" to found.map {
                        mapOf("platform_name" to (it["platform"] ?: Auth.PLATFORM), "email" to (it["email"] ?: identifier), "hash" to auth.hashFor(it), "user_id" to auth.idOf(it))
                    },
                ),
            )
        }
        server.post("auth/select-account") { req ->
            val user = auth.userByHash(req.param("hash"))?.takeIf { auth.idOf(it) == req.param("user_id")?.toIntOrNull() }
                ?: throw Halt(Envelope.validation("identifier", "The account was not found."))
            if (user.password.isEmpty() || user.password != req.param("password")) {
                throw Halt(Envelope.validation("password", "The password is incorrect."))
            }
            Envelope.ok(auth.authAnswer(user))
        }
        server.post("auth/password-reset") { req ->
            val email = req.required("email")
            val user = users.byIdentifier(email) ?: throw Halt(Envelope.validation("email", "The user was not found."))
            val password = req.required("password")
            if (password.length < Auth.MIN_PASSWORD) throw Halt(Envelope.validation("password", "The password must be at least ${Auth.MIN_PASSWORD} characters."))
            if (password != req.param("password_confirmation")) throw Halt(Envelope.validation("password_confirmation", "The password confirmation does not match."))
            auth.consumeCode(email, req.param("email_code"))
            user.password = password
            Envelope.ok(mapOf("result" to true))
        }
        server.post("auth/update-user") { req ->
            val user = req.requireUser()
            val phone = req.required("phone_number")
            if (user["phone_number_verified"] != "true" || user["phone_number"] != phone) auth.consumeCode(phone, req.param("sms_code"))
            if (req.required("first_name").isBlank()) throw Halt(Envelope.validation("first_name", "The first name is required."))
            user.fields.putAll(
                mapOf(
                    "phone_number" to phone, "phone_number_verified" to "true", "first_name" to req.required("first_name"),
                    "birth_date" to req.required("birth_date", "unknown"), "gender_id" to req.required("gender_id", "unknown"),
                ),
            )
            Envelope.ok(auth.authAnswer(user, camelCase = true))
        }

        // --- merging accounts of other platforms under one e-mail
        server.post("auth/merge-users") { req ->
            val user = req.requireUser()
            val merge = auth.merge(req.param("merge_token"))
            if (merge.user !== user) throw Halt(Envelope.unauthorized())
            @Suppress("UNCHECKED_CAST")
            val info = req.json["user_info"] as? Map<String, Any?> ?: throw Halt(Envelope.validation("phone_number", "The user info is required."))
            val phone = info["phone_number"]?.let { Json.scalar(it) } ?: throw Halt(Envelope.validation("phone_number", "The phone number is required."))
            if (user["phone_number"] != phone || user["phone_number_verified"] != "true") auth.consumeCode(phone, info["sms_code"]?.let { Json.scalar(it) })
            val platforms = (req.json["platforms"] as? List<*>).orEmpty().map { it.toString() }
            merge.others.filter { (it["platform"] ?: Auth.PLATFORM) in platforms }.forEach { it.fields["merged_into"] = user.uuid }
            listOf("first_name", "birth_date", "gender_id").forEach { k -> info[k]?.let { v -> Json.scalar(v)?.let { user.fields[k] = it } } }
            user.fields["phone_number"] = phone
            user.fields["phone_number_verified"] = "true"
            user.fields["merge_done"] = "true"
            auth.finishMerge(merge.token)
            Envelope.ok(auth.authAnswer(user))
        }
        server.post("auth/skip-merge") { req ->
            val user = req.requireUser()
            val merge = auth.merge(req.param("merge_token"))
            if (merge.user !== user) throw Halt(Envelope.unauthorized())
            user.fields["merge_done"] = "true"
            auth.finishMerge(merge.token)
            Envelope.ok(auth.authAnswer(user))
        }
        server.post("auth/validate/email") { req ->
            val merge = auth.merge(req.param("merge_token"))
            val email = req.required("email")
            if (!EMAIL.matches(email)) throw Halt(Envelope.validation("email", "The email is invalid."))
            merge.user.fields["pending_email"] = email
            val retry = auth.sendCode(email)
            Envelope.ok(mapOf("retry_in" to retry, "expires_at" to (auth.clock() / 1000 + 10 * 60), "merge_token" to merge.token))
        }
        server.post("auth/validate/email/verify") { req ->
            val merge = auth.merge(req.param("merge_token"))
            val user = merge.user
            auth.consumeCode(user["pending_email"], req.param("email_code"))
            user.fields["email"] = user.fields.remove("pending_email")!!
            user.fields["email_verified"] = "true"
            auth.finishMerge(merge.token)
            Envelope.ok(auth.authAnswer(user))
        }

        // --- social sign-in: the stood-in providers' token is an unsigned JWT {email, name}
        listOf("google", "facebook").forEach { provider ->
            server.post("auth/social/$provider") { req ->
                val claims = socialClaims(req.required("token", "unknown"))
                val email = claims["email"]?.toString() ?: throw Halt(Envelope.validation("email", "The token carries no email."))
                val user = users.byIdentifier(email) ?: users.create(
                    "",
                    mapOf("email" to email, "first_name" to claims["name"]?.toString(), "platform" to Auth.PLATFORM, "social" to provider),
                )
                Envelope.ok(auth.authAnswer(user))
            }
        }

        // --- biometric hash
        server.post("auth/biometric/create-auth-hash") { req ->
            val user = req.requireUser()
            Envelope.ok(mapOf("hash" to auth.createBiometricHash(user, req.required("device_id", "unknown"))))
        }
        server.post("auth/biometric/authorize-by-hash") { req ->
            val user = auth.byBiometricHash(req.required("device_id", "unknown"), req.required("hash"))
                ?: throw Halt(Envelope.validation("hash", "The biometric login is not valid on this device."))
            Envelope.ok(auth.authAnswer(user))
        }

        // --- the current user
        server.get("me") { req -> Envelope.ok(req.requireUser().me()) }
        server.post("me") { req ->
            val user = req.requireUser()
            val form = req.form
            form["email"]?.let { if (!EMAIL.matches(it)) throw Halt(Envelope.validation("email", "The email is invalid.")) }
            form.filterKeys { it in EDITABLE }.forEach { (k, v) -> user.fields[k] = v }
            // A new phone number comes with the code sent to it, and is then the user's verified number.
            form["phone_number"]?.let { phone ->
                auth.consumeCode(phone, form["sms_code"], "sms_code")
                user.fields["phone_number"] = phone
                user.fields["phone_number_verified"] = "true"
            }
            // The profile picture: an uploaded file's id sets it, an empty id removes it.
            form["profile_image_id"]?.let { id ->
                if (id.isEmpty()) user.fields.remove("profile_image")
                else user.fields["profile_image"] = server.profile.imageUrl(id) ?: throw Halt(Envelope.validation("profile_image_id", "The file was not found."))
            }
            Envelope.ok(mapOf("result" to true))
        }
    }

    private val EDITABLE = setOf("first_name", "last_name", "personal_number", "email", "gender_id", "birth_date")

    @Suppress("UNCHECKED_CAST")
    private fun socialClaims(token: String): Map<String, Any?> {
        val parts = token.split('.')
        if (parts.size < 2) throw Halt(Envelope.error(401, "authorization", null, "The token is not valid."))
        val payload = try {
            String(Base64.getUrlDecoder().decode(parts[1].trimEnd('=')), Charsets.UTF_8)
        } catch (e: IllegalArgumentException) {
            throw Halt(Envelope.error(401, "authorization", null, "The token is not valid."))
        }
        return Json.parseObject(payload)
    }
}
