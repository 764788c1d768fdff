// Stands in for okhttp3.CertificatePinner as the app's copy reads it: its certificate chain cleaner (or null).
package okhttp;

public class CertificatePinner {
    public final CertificateChainCleaner certificateChainCleaner;

    public CertificatePinner(CertificateChainCleaner certificateChainCleaner) {
        this.certificateChainCleaner = certificateChainCleaner;
    }
}
