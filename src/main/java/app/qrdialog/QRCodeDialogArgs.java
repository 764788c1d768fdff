/*
 * Rebuilds the QR-code dialog's navigation arguments from a Bundle, keeping the required non-null
 * qr_code string in a map that getQrCode, equals, hashCode and toString read back.
 */
package app.qrdialog;

import android.os.Bundle;

import java.util.HashMap;

public final class QRCodeDialogArgs implements androidx.navigation.NavArgs {
    public final HashMap arguments = new HashMap();

    public static QRCodeDialogArgs fromBundle(Bundle bundle) {
        QRCodeDialogArgs qRCodeDialogArgs = new QRCodeDialogArgs();
        bundle.setClassLoader(QRCodeDialogArgs.class.getClassLoader());
        // A missing key and a null value raise separate IllegalArgumentExceptions, so fromBundle
        // never returns an instance without a code.
        if (!bundle.containsKey("qr_code")) {
            throw new IllegalArgumentException("Required argument \"qr_code\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("qr_code");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"qr_code\" is marked as non-null but was passed a null value.");
        }
        qRCodeDialogArgs.arguments.put("qr_code", string);
        return qRCodeDialogArgs;
    }

    public final String getQrCode() {
        return (String) this.arguments.get("qr_code");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || QRCodeDialogArgs.class != obj.getClass()) {
            return false;
        }
        QRCodeDialogArgs qRCodeDialogArgs = (QRCodeDialogArgs) obj;
        // Key presence is compared first; two instances built by fromBundle both have it, so their
        // codes decide equality.
        if (this.arguments.containsKey("qr_code") != qRCodeDialogArgs.arguments.containsKey("qr_code")) {
            return false;
        }
        return getQrCode() == null ? qRCodeDialogArgs.getQrCode() == null : getQrCode().equals(qRCodeDialogArgs.getQrCode());
    }

    @Override
    public final int hashCode() {
        // A code of "A" hashes to 65, giving 31 + 65 = 96; a null code gives 31.
        return 31 + (getQrCode() != null ? getQrCode().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "QRCodeDialogArgs{qrCode=" + getQrCode() + "}";
    }
}
