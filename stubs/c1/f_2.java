// Stands in for androidx.navigation.NavArgs as R8 named it.
package c1;

import androidx.navigation.NavArgs;

public interface f_2 extends NavArgs {
}
