// Stands in for androidx.navigation.NavDirections as R8 named it: b = getActionId, a = getArguments.
package c1;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public interface f0_2 extends NavDirections {

    int b();

    Bundle a();

    @Override
    default int getActionId() {
        return b();
    }

    @Override
    default Bundle getArguments() {
        return a();
    }
}
