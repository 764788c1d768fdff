// R8-merged statics: g = kotlin.io.CloseableKt.closeFinally and n = androidx.navigation.fragment.FragmentKt
// .findNavController (handed on to the libraries); F = the game screen's back action, which opens the exit dialog.
package x7;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.sytadex.bingocards.R;

import java.io.Closeable;

import kotlin.io.CloseableKt;

public class t_2 {

    public static void g(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static NavController n(Fragment fragment) {
        return FragmentKt.findNavController(fragment);
    }

    public static void F(NavController navController) {
        navController.navigate(R.id.action_cardGameFragment_to_completedCardsDialog);
    }
}
