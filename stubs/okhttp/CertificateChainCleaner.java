// Stands in for OkHttp's certificate chain cleaner in the call form the app's copy uses, clean(host, chain); handed
// on to okhttp3.internal.tls.CertificateChainCleaner for the given trust manager.
package okhttp;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public class CertificateChainCleaner {
    private final okhttp3.internal.tls.CertificateChainCleaner cleaner;

    public CertificateChainCleaner(X509TrustManager trustManager) {
        cleaner = okhttp3.internal.tls.CertificateChainCleaner.Companion.get(trustManager);
    }

    /** The chain ordered from the leaf to a trusted root, strays dropped; fails without a trusted root. */
    @SuppressWarnings("unchecked")
    public List<Certificate> clean(String host, List<?> chain) throws SSLPeerUnverifiedException {
        return cleaner.clean((List<Certificate>) chain, host);
    }
}
