package app.bridge

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavigatorState
import c9.n_2
import java.net.Proxy
import java.security.cert.X509Certificate
import okhttp3.internal.immutableListOf
import okhttp3.internal.toImmutableList
import y8.o_2
import y8.s_2

/**
 * The variant picks the behaviour: 0 marks fragment entries complete, 1 and 2 produce certificate
 * lists, and any other value produces a proxy list.
 */
class FunctionDelegate(private val variant: Int, private val first: Any?, private val second: Any?, private val third: Any?) : kotlin.jvm.internal.Lambda<Any?>(0),
    () -> Any? {

    override fun invoke(): Any? = if (variant == 0) {
        val x = second as NavigatorState
        val y = third as Fragment
        (x.transitionsInProgress.value as Iterable<androidx.navigation.NavBackStackEntry>).forEach { entry ->
            if (FragmentManager.isLoggingEnabled(2)) {
                Log.v("FragmentNavigator", "Marking transition complete for entry $entry due to fragment $y viewmodel being cleared")
            }
            x.markTransitionComplete(entry)
        }
    } else invoke2()

    fun invoke2(): List<*> = if (variant == 1) {
        // If there is no cleaner, or it returns null, the given list is used unchanged; every
        // element must be an X509Certificate.
        val expectedPeerCertificates = (first as y8.f_2).b?.a(third as String, second as List<*>) ?: (second as List<*>)
        expectedPeerCertificates.map {
            it as X509Certificate
        }
    } else if (variant == 2) {
        val certificateChainCleaner = (first as y8.f_2).b!!
        val peerCertificates = (second as o_2).a()
        certificateChainCleaner.a((third as y8.a_2).a.e, peerCertificates)
    } else (second as Proxy?)?.let { listOf(it) } ?: run {
        val url = (third as s_2).f()
        if (url.host == null) {
            immutableListOf(Proxy.NO_PROXY)
        } else {
            val proxiesOrNull = (first as n_2).e.k.select(url)
            when {
                // A null or empty selector result falls back to a direct connection.
                proxiesOrNull.isNullOrEmpty() -> immutableListOf(Proxy.NO_PROXY)
                else -> proxiesOrNull.toImmutableList()
            }
        }
    }
}
