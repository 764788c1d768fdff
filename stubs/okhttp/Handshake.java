// Stands in for okhttp3.Handshake as the app's copy reads it: the peer certificates.
package okhttp;

import java.security.cert.Certificate;
import java.util.List;

public class Handshake {
    private final List<Certificate> peerCertificates;

    public Handshake(List<Certificate> peerCertificates) {
        this.peerCertificates = peerCertificates;
    }

    public List<Certificate> peerCertificates() {
        return peerCertificates;
    }
}
