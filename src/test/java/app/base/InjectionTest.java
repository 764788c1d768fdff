/*
 * Starts the activity, then navigates to the game screen and the QR dialog. At each stop it checks
 * that injected fields and view-model dependencies are the very instances the app component's
 * providers hand out. assertSame requires those providers to return one shared object, so a fresh
 * object per get would fail.
 */
package app.base;

import static org.junit.Assert.assertSame;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import app.analytics.EventReporter;
import com.lanlefen.bingo.BingoActivity;
import com.lanlefen.bingo.ui.cardgame.CardGameFragment;
import com.lanlefen.bingo.ui.dialogs.QRCodeDialog;
import com.lanlefen.bingo.ui.menu.MenuFragment;
import com.sytadex.bingocards.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The menu, the game and the QR dialog get their fields and view models from the one app component. */
@RunWith(RobolectricTestRunner.class)
public class InjectionTest {
    @Test
    public void entryPointsAreServedByTheAppComponent() {
        BingoActivity activity = Robolectric.buildActivity(BingoActivity.class).setup().get();
        // Idles so the navigation host has created the menu fragment before it is looked up.
        ShadowLooper.idleMainLooper();
        SingletonComponentImpl app = ComponentImpl.get().singletonComponent;
        EventReporter reporter = app.eventReporterProvider.get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        FragmentManager fragments = host.getChildFragmentManager();

        // The menu is the start destination, so it is the primary navigation fragment right after
        // setup.
        MenuFragment menu = (MenuFragment) fragments.getPrimaryNavigationFragment();
        assertSame(reporter, menu.analytics);
        assertSame(reporter, menu.getViewModel().analytics);
        assertSame(app.settingsProvider.get(), menu.getViewModel().settings);

        Bundle args = new Bundle();
        // Both required game arguments are supplied, because leaving either out would make
        // CardGameArgs throw.
        args.putInt("card_amount", 2);
        args.putInt("card_type", 0);
        host.getNavController().navigate(R.id.cardGameFragment, args);
        ShadowLooper.idleMainLooper();
        CardGameFragment game = (CardGameFragment) fragments.getPrimaryNavigationFragment();
        assertSame(app.analyticsManagerProvider.get(), game.analyticsManager);
        assertSame(reporter, game.getViewModel().analytics);
        assertSame(app.cardCacheStoreProvider.get(), game.getViewModel().cardStore);

        Bundle qr = new Bundle();
        // Any string serves as the QR payload here, since only injection is checked.
        qr.putString("qr_code", "BINGO");
        host.getNavController().navigate(R.id.qrCodeDialog, qr);
        ShadowLooper.idleMainLooper();
        QRCodeDialog dialog = null;
        // The dialog is found by type among the child fragments. If none matches, dialog stays
        // null and the assertions below fail with a NullPointerException.
        for (Fragment f : fragments.getFragments()) if (f instanceof QRCodeDialog) dialog = (QRCodeDialog) f;
        assertSame(app.analyticsManagerProvider.get(), dialog.analyticsManager);
        assertSame(reporter, dialog.injectedHelper);
    }
}
