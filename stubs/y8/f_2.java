// Stands in for okhttp3.CertificatePinner as the app's copy reads it: b = its certificate chain cleaner (or null).
package y8;

public class f_2 {
    public final ChainCleaner b;

    public f_2(ChainCleaner b) {
        this.b = b;
    }
}
