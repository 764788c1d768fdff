// Stands in for okhttp3.Handshake as the app's copy reads it: a() = the peer certificates.
package y8;

import java.security.cert.Certificate;
import java.util.List;

public class o_2 {
    private final List<Certificate> peerCertificates;

    public o_2(List<Certificate> peerCertificates) {
        this.peerCertificates = peerCertificates;
    }

    public List<Certificate> a() {
        return peerCertificates;
    }
}
