/*
 * Robolectric tests for chip and input-content parts, each building its own Chip or connection
 * from the application context. CommitContentConnection offers committed content to its handler
 * first, wrapped in a TypedWrapper, and passes the untouched info to the target only when the
 * handler declines. A Chip hands checked changes to the listener set last and takes its outline
 * from chipDrawable. Font callbacks either copy the drawable's text onto the chip or re-measure
 * the drawable's text width through its TextHelper.
 */
package parcel;

import static org.junit.Assert.*;

import android.content.*;
import android.graphics.*;
import android.net.Uri;
import android.os.Bundle;
import android.view.*;
import android.view.inputmethod.*;
import android.widget.CompoundButton;
import app.chip.*;
import app.inputcontent.*;
import app.state.TextHelper;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import wrappers.TypedWrapper;

@RunWith(RobolectricTestRunner.class)
public class WidgetPartsTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void committedContentGoesToTheHandlerFirst() {
        // Records what reaches the target, so an empty list later proves the handler consumed the
        // content.
        List<InputContentInfo> targetGot = new ArrayList<>();
        BaseInputConnection target = new BaseInputConnection(new View(context), false) {
            @Override
            public boolean commitContent(InputContentInfo info, int flags, Bundle opts) {
                targetGot.add(info);
                return true;
            }
        };
        Uri uri = Uri.parse("content://images/1");
        ClipDescription description = new ClipDescription("image", new String[]{"image/png"});
        InputContentInfo info = new InputContentInfoImpl(uri, description, Uri.parse("https://example.org/1")).contentInfo;
        // One-element arrays let the lambda hand back the wrapper and read an answer the test
        // flips later, since a lambda captures only effectively final locals.
        TypedWrapper[] handed = new TypedWrapper[1];
        boolean[] consume = {true};
        CommitContentConnection connection = new CommitContentConnection(target, (wrapper, flags, opts) -> {
            handed[0] = wrapper;
            return consume[0];
        });

        assertTrue(connection.commitContent(info, 1, null));
        assertTrue(targetGot.isEmpty());
        // The handler is expected to get kind 9 around a new InputContentInfoImpl with the same
        // URI, the same description object and the link URI.
        assertEquals(9, handed[0].kind);
        InputContentInfoImpl wrapped = (InputContentInfoImpl) handed[0].value;
        assertEquals(uri, wrapped.getContentUri());
        assertSame(description, wrapped.getDescription());
        assertEquals(Uri.parse("https://example.org/1"), wrapped.getLinkUri());

        // Once the handler declines, the same info object reaches the target and the call still
        // reports true.
        consume[0] = false;
        assertTrue(connection.commitContent(info, 1, null));
        assertEquals(List.of(info), targetGot);
    }

    @Test
    public void chipForwardsCheckedChangesAndGivesItsOutline() {
        Chip chip = new Chip(context);
        List<Object> heard = new ArrayList<>();
        // Chip keeps this listener in its own field, and setChecked still reaches it through the
        // listener its constructor installed.
        chip.setOnCheckedChangeListener((CompoundButton button, boolean checked) -> heard.add(List.of(button, checked)));
        chip.setChecked(true);
        assertEquals(List.of(List.of(chip, true)), heard);
        chip.setOnCheckedChangeListener(null);
        // After clearing with null this change must not be heard, so the count stays at 1.
        chip.setChecked(false);
        assertEquals(1, heard.size());

        Outline outline = new Outline();
        // With 100 by 40 bounds the outline is the full rect with radius 40 / 2 = 20 and alpha 1;
        // with no drawable, alpha is expected to be 0.
        chip.chipDrawable.setBounds(0, 0, 100, 40);
        new ChipOutlineProvider(chip).getOutline(chip, outline);
        Rect rect = new Rect();
        assertTrue(outline.getRect(rect));
        assertEquals(new Rect(0, 0, 100, 40), rect);
        assertEquals(20f, outline.getRadius(), 0f);
        assertEquals(1f, outline.getAlpha(), 0f);
        chip.chipDrawable = null;
        new ChipOutlineProvider(chip).getOutline(chip, outline);
        assertEquals(0f, outline.getAlpha(), 0f);
    }

    @Test
    public void fontCallbacksRefreshTheChipTextOrTheDrawableWidth() {
        Chip chip = new Chip(context);
        chip.setText("own");
        ChipFontCallback chipCallback = new ChipFontCallback(0, chip);
        // With false the callback leaves the chip's own text alone.
        chipCallback.onFontRetrieved(Typeface.DEFAULT, false);
        assertEquals("own", chip.getText().toString());
        chip.chipDrawable.showText = true;
        chip.chipDrawable.text = "drawn";
        chip.setLayoutParams(new ViewGroup.LayoutParams(100, 40));
        // Laying out first clears the pending layout request, so the later isLayoutRequested check
        // shows the callback asked for a new layout.
        chip.measure(0, 0);
        chip.layout(0, 0, 100, 40);
        assertFalse(chip.isLayoutRequested());
        chipCallback.onFontRetrieved(Typeface.DEFAULT, true);
        assertEquals("drawn", chip.getText().toString());
        assertTrue(chip.isLayoutRequested());

        ChipContentDrawable drawable = chip.chipDrawable;
        TextHelper helper = drawable.textHelper;
        // A true callback only marks the helper dirty and leaves the width at 0; a false one
        // re-measures and clears the flag.
        helper.fontCallback.onFontRetrieved(Typeface.DEFAULT, true);
        assertTrue(helper.dirty);
        assertEquals(0f, drawable.textWidth, 0f);
        helper.fontCallback.onFontRetrieved(Typeface.DEFAULT, false);
        assertFalse(helper.dirty);
        assertTrue(drawable.textWidth > 0f);
        drawable.text = "drawn text";
        // A failed retrieval also re-measures, here the new text.
        helper.fontCallback.onFontRetrievalFailed(1);
        assertEquals(helper.textWidth("drawn text"), drawable.textWidth, 0f);

        // With no delegate, a failure only sets dirty.
        TextHelper alone = new TextHelper(null);
        alone.dirty = false;
        alone.fontCallback.onFontRetrievalFailed(1);
        assertTrue(alone.dirty);
    }
}
