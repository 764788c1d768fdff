/*
 * Declares what a service client connection offers: its scopes, disconnecting with or without a
 * reason, a minimum APK version, fetching the remote service and whether sign-in is required.
 */
package app.services.client;

import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public interface ConnectionClient {

    Set getScopes();

    void disconnect();

    void disconnect(String reason);

    int getMinApkVersion();

    void getRemoteService(IAccountAccessor iAccountAccessor, Set scopes);

    boolean requiresSignIn();
}
