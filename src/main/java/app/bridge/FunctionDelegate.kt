/*
 * Runs one of four deferred computations, picked by the variant code, with inputs passed in
 * untyped and cast only when invoked. The four are: marking a fragment's in-progress navigation
 * transitions complete, building a pinned X509 certificate chain, cleaning a handshake's peer
 * certificates for the address host, and choosing proxies for a route. invoke handles variant 0
 * and hands every other variant to invoke2, which returns a list. Arguments that don't match the
 * chosen variant's casts throw ClassCastException at invoke time, not at construction.
 */
package app.bridge

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavigatorState
import java.net.Proxy
import java.security.cert.X509Certificate
import okhttp3.HttpUrl
import okhttp3.internal.immutableListOf
import okhttp3.internal.toImmutableList
import okhttp.Address
import okhttp.CertificatePinner
import okhttp.Handshake
import okhttp.RouteSelector

class FunctionDelegate(private val variant: Int, private val first: Any?, private val second: Any?, private val third: Any?) : kotlin.jvm.internal.Lambda<Any?>(0),
    () -> Any? {

    /**
     * Variant 0 yields Unit from forEach, so only the other variants return a list.
     */
    override fun invoke(): Any? = if (variant == 0) {
        val x = second as NavigatorState
        val y = third as Fragment
        (x.transitionsInProgress.value as Iterable<androidx.navigation.NavBackStackEntry>).forEach { entry ->
            if (FragmentManager.isLoggingEnabled(2)) {
                Log.v("FragmentNavigator", "Marking transition complete for entry $entry due to fragment $y viewmodel being cleared")
            }
            // Each transition still in progress is completed here, since the fragment whose view
            // model is being cleared won't finish it.
            x.markTransitionComplete(entry)
        }
    } else invoke2()

    fun invoke2(): List<*> = if (variant == 1) {
        // With no cleaner, the raw list in second is used unchanged; third is the hostname handed
        // to the cleaner.
        val expectedPeerCertificates = (first as CertificatePinner).certificateChainCleaner?.clean(third as String, second as List<*>) ?: (second as List<*>)
        expectedPeerCertificates.map {
            it as X509Certificate
        }
    } else if (variant == 2) {
        // Variant 2 requires a cleaner; a null one throws NullPointerException.
        val certificateChainCleaner = (first as CertificatePinner).certificateChainCleaner!!
        val peerCertificates = (second as Handshake).peerCertificates()
        certificateChainCleaner.clean((third as Address).url.host, peerCertificates)
    } else (second as Proxy?)?.let { listOf(it) } ?: run {
        val url = (third as HttpUrl).toUri()
        // A URI with no host falls back to a direct connection without asking the selector.
        if (url.host == null) {
            immutableListOf(Proxy.NO_PROXY)
        } else {
            val proxiesOrNull = (first as RouteSelector).address.proxySelector.select(url)
            when {
                // A null or empty selection also means a direct connection, so the result here
                // always has one or more proxies.
                proxiesOrNull.isNullOrEmpty() -> immutableListOf(Proxy.NO_PROXY)
                else -> proxiesOrNull.toImmutableList()
            }
        }
    }
}
