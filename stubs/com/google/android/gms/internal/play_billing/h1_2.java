// Stand-in for Play Billing's obfuscated IInAppBillingService interface (com.google.android.gms.internal.play_billing),
// the declared type of the billing client's connected service.
package com.google.android.gms.internal.play_billing;

import android.os.IInterface;

public interface h1_2 extends IInterface {
}
