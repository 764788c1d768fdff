// Stands in for okhttp3.HttpUrl as the app's copy reads it (host, uri()); handed on to okhttp3.HttpUrl.
package okhttp;

import java.net.URI;

public class HttpUrl {
    private final okhttp3.HttpUrl url;
    public final String host;

    public HttpUrl(String url) {
        this.url = okhttp3.HttpUrl.get(url);
        this.host = this.url.host();
    }

    public URI uri() {
        return url.uri();
    }
}
