// Stands in for okhttp3.Address as the app's copy reads it: its url and proxy selector.
package okhttp;

import java.net.ProxySelector;

import okhttp3.HttpUrl;

public class Address {
    public final HttpUrl url;
    public final ProxySelector proxySelector;

    public Address(HttpUrl url, ProxySelector proxySelector) {
        this.url = url;
        this.proxySelector = proxySelector;
    }
}
