/*
 * Wraps class lookup, method lookup and reflective calls so that each returns null instead of
 * throwing. Every function first asks CrashGuard whether ReflectionUtils is shielded and, if so,
 * returns null without trying. Expected failures are swallowed silently, and any other throwable
 * is reported to CrashGuard before null is returned.
 */
package reflection

import app.errors.CrashGuard
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

internal object ReflectionUtils {
    fun loadClass(name: String): Class<*>? {
        if (CrashGuard.isShielded(ReflectionUtils::class.java)) return null
        return runCatching { Class.forName(name) }
            .onFailure { error ->
                if (error !is ClassNotFoundException) {
                    CrashGuard.report(ReflectionUtils::class.java, error)
                }
            }
            .getOrNull()
    }

    fun findDeclaredMethod(target: Class<*>, name: String, vararg args: Class<*>): Method? {
        if (CrashGuard.isShielded(ReflectionUtils::class.java)) return null
        // getDeclaredMethod finds methods of any visibility declared on target itself, but not
        // inherited ones.
        return runCatching { target.getDeclaredMethod(name, *args) }
            .onFailure { error ->
                if (error !is NoSuchMethodException) {
                    CrashGuard.report(ReflectionUtils::class.java, error)
                }
            }
            .getOrNull()
    }

    fun findPublicMethod(clazz: Class<*>, name: String, vararg parameterTypes: Class<*>): Method? {
        if (CrashGuard.isShielded(ReflectionUtils::class.java)) return null
        // getMethod, unlike findDeclaredMethod, finds only public methods, including inherited
        // ones.
        return runCatching { clazz.getMethod(name, *parameterTypes) }
            .onFailure { error ->
                if (error !is NoSuchMethodException) {
                    CrashGuard.report(ReflectionUtils::class.java, error)
                }
            }
            .getOrNull()
    }

    fun invokeMethod(clazz: Class<*>, receiver: Any?, method: Method, vararg args: Any?): Any? {
        if (CrashGuard.isShielded(ReflectionUtils::class.java)) return null
        // A null result can mean the method returned null, it returned nothing, the call failed,
        // or the guard was active.
        return runCatching {
            // A null receiver is passed through as is, for static methods
            val castReceiver = if (receiver != null) clazz.cast(receiver) else receiver
            method.invoke(castReceiver, *args)
        }.onFailure { error ->
            if (error !is IllegalAccessException && error !is InvocationTargetException) {
                CrashGuard.report(ReflectionUtils::class.java, error)
            }
        }.getOrNull()
    }
}
