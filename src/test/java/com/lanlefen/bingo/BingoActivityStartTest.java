/*
 * Starts BingoActivity under Robolectric with native graphics and checks that navigation rests on
 * the menu destination. It then collects every visible non-empty text in the window's view tree
 * and prints it. Finally it renders the decor view into a bitmap and writes it as a PNG file. The
 * output path comes from the screen.png system property, with target/screen.png as the default.
 */
package com.lanlefen.bingo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.navigation.Navigation;
import com.sytadex.bingocards.R;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start: BingoActivity opens on the menu; prints what the screen shows and writes it to target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BingoActivityStartTest {
    @Test
    public void startsOnTheMenu() throws Exception {
        BingoActivity activity = Robolectric.buildActivity(BingoActivity.class).setup().get();
        // Fragment and navigation work posted during setup runs here, before the destination is
        // read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(R.id.menuFragment,
                Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());

        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Texts on screen: " + texts);
        assertFalse(texts.isEmpty());

        // setup() has laid out the decor view; a zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The parent directory must already exist, or FileOutputStream throws.
        File png = new File(System.getProperty("screen.png", "target/screen.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
    }

    private static void collectTexts(View view, List<String> texts) {
        // A hidden view's whole subtree is skipped, GONE and INVISIBLE alike.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // Children are visited in index order, depth first, so texts follow the view tree's order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }
}
