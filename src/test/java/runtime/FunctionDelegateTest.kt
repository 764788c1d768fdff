/*
 * Robolectric tests for FunctionDelegate, whose first argument picks the job and whose other
 * arguments feed it. Kind 0 completes a fragment navigator's in-progress transition while the
 * entry stays on the back stack. Kind 1 cleans a peer certificate chain through a
 * CertificatePinner, and kind 2 does the same for a Handshake's peer certificates and an Address.
 * Kind 3 lists the proxies for a URL, from an explicit proxy or through a RouteSelector's
 * ProxySelector.
 */
package runtime

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavigatorState
import app.bridge.FunctionDelegate
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLog
import okhttp.Address
import okhttp.CertificateChainCleaner
import okhttp.CertificatePinner
import okhttp.Handshake
import okhttp.RouteSelector
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * ConscryptMode OFF keeps Conscrypt out, so certificate checks use the platform JSSE providers.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class FunctionDelegateTest {

    @Test
    fun fragmentNavigatorTransitionsAreMarkedComplete() {
        val state = object : NavigatorState() {
            override fun createBackStackEntry(destination: NavDestination, arguments: Bundle?) =
                NavBackStackEntry.create(null, destination, arguments)
        }
        val entry = state.createBackStackEntry(NavDestination("d"), null)
        state.pushWithTransition(entry)
        assertEquals(setOf(entry), state.transitionsInProgress.value)
        // Debug logging is on only around the call, so its FragmentNavigator log line is captured
        // by ShadowLog.
        FragmentManager.enableDebugLogging(true)
        FunctionDelegate(0, null, state, Fragment()).invoke()
        FragmentManager.enableDebugLogging(false)
        assertTrue(state.transitionsInProgress.value.isEmpty())
        assertEquals(listOf(entry), state.backStack.value)
        assertTrue(ShadowLog.getLogsForTag("FragmentNavigator").single().msg.contains("viewmodel being cleared"))
    }

    @Test
    fun pinningAndHandshakeChainsAreCleaned() {
        // The resource holds four certificates in this order; the trust store below keeps only the
        // third as its anchor.
        val (leaf, ca, root, stray) = javaClass.getResourceAsStream("/runtime/chain.pem").use {
            CertificateFactory.getInstance("X.509").generateCertificates(it).map { c -> c as X509Certificate }
        }
        val keys = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null); setCertificateEntry("root", root) }
        val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keys) }
        val pinner = CertificatePinner(CertificateChainCleaner(trust.trustManagers[0] as X509TrustManager))

        // Without a cleaner the chain comes back as given, the unrelated certificate included; a
        // non-certificate element fails the cast.
        assertEquals(listOf(leaf, stray), FunctionDelegate(1, CertificatePinner(null), listOf(leaf, stray), "example.com").invoke())
        assertThrows(ClassCastException::class.java) { FunctionDelegate(1, CertificatePinner(null), listOf("pem"), "example.com").invoke() }
        // With the cleaner the chain is rebuilt as leaf, ca, root whatever the input order, and
        // the fourth certificate is dropped.
        assertEquals(listOf(leaf, ca, root), FunctionDelegate(1, pinner, listOf(leaf, root, stray, ca), "example.com").invoke())

        val address = Address("https://example.com/".toHttpUrl(), ProxySelector.getDefault())
        // The trusted root is appended though the handshake lacks it; a chain that cannot reach it
        // fails as unverified.
        assertEquals(listOf(leaf, ca, root), FunctionDelegate(2, pinner, Handshake(listOf(leaf, stray, ca)), address).invoke())
        assertThrows(SSLPeerUnverifiedException::class.java) { FunctionDelegate(2, pinner, Handshake(listOf(stray)), address).invoke() }
    }

    @Test
    fun proxiesAreSelectedForTheUrl() {
        val proxy = Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved("proxy", 8080))
        assertEquals(listOf(proxy), FunctionDelegate(3, null, proxy, null).invoke())
        var calls = 0
        // Builds a RouteSelector whose ProxySelector answers with the given list and counts its
        // calls.
        fun select(answer: List<Proxy>?, url: String): List<*> {
            val selector = object : ProxySelector() {
                override fun select(uri: URI?): List<Proxy>? = answer.also { calls++ }
                override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: java.io.IOException?) {}
            }
            return FunctionDelegate(3, RouteSelector(Address(url.toHttpUrl(), selector)), null, url.toHttpUrl()).invoke() as List<*>
        }
        val selected = select(listOf(proxy), "http://example.com/")
        assertEquals(listOf(proxy), selected)
        // The selected list is read-only.
        assertThrows(UnsupportedOperationException::class.java) { (selected as MutableList<Any?>).add(null) }
        // An empty or null answer falls back to a direct connection.
        assertEquals(listOf(Proxy.NO_PROXY), select(emptyList(), "http://example.com/"))
        assertEquals(listOf(Proxy.NO_PROXY), select(null, "http://example.com/"))
        assertEquals(3, calls)
        // For this host the selector is not consulted at all, so calls stays at 3.
        assertEquals(listOf(Proxy.NO_PROXY), select(listOf(proxy), "http://my_host/"))
        assertEquals(3, calls)
    }
}
