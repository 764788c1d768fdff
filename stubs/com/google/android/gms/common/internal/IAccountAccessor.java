// Stand-in for Play services' IAccountAccessor binder interface (passed to a client's getRemoteService).
package com.google.android.gms.common.internal;

import android.os.IInterface;

public interface IAccountAccessor extends IInterface {
}
