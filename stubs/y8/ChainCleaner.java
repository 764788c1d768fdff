// Stands in for OkHttp's certificate chain cleaner in the call form the app's copy uses, a(host, chain); handed on
// to okhttp3.internal.tls.CertificateChainCleaner for the given trust manager.
package y8;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.CertificateChainCleaner;

public class ChainCleaner {
    private final CertificateChainCleaner cleaner;

    public ChainCleaner(X509TrustManager trustManager) {
        cleaner = CertificateChainCleaner.Companion.get(trustManager);
    }

    /** The chain ordered from the leaf to a trusted root, strays dropped; fails without a trusted root. */
    @SuppressWarnings("unchecked")
    public List<Certificate> a(String host, List<?> chain) throws SSLPeerUnverifiedException {
        return cleaner.clean((List<Certificate>) chain, host);
    }
}
