package securitystate

/**
 * The security screen's switches: the passcode (easy hash) and fingerprint log-in flags as stored, and
 * whether the device has biometric hardware at all (the fingerprint row shows only then).
 */
data class SecurityScreenState(
    val isEasyHashActive: Boolean,
    val isFingerprintActive: Boolean,
    val isFingerprintAvailable: Boolean = false,
)
