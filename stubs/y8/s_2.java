// Stands in for okhttp3.HttpUrl as the app's copy reads it (e = host, f() = uri()); handed on to okhttp3.HttpUrl.
package y8;

import java.net.URI;

import okhttp3.HttpUrl;

public class s_2 {
    private final HttpUrl url;
    public final String e;

    public s_2(String url) {
        this.url = HttpUrl.get(url);
        this.e = this.url.host();
    }

    public URI f() {
        return url.uri();
    }
}
