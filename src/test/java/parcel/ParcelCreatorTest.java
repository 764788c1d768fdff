/*
 * Checks ParcelCreator, which rebuilds objects from parcels according to a numeric kind, against
 * the Parcelable classes it covers. Each check writes a value with its own writeToParcel or a
 * hand-made layout, rewinds the parcel and reads it back through the kind. The read must end
 * exactly at the parcel's end, and rewriting the result must give the original bytes. Records
 * framed with SafeParcelWriter also test defaults for absent fields, skipping of unknown ones and
 * rejection of broken headers. The last tests pin several small classes and SavedState's creator.
 */
package parcel;

import static org.junit.Assert.*;

import android.accounts.Account;
import android.app.Activity;
import android.content.*;
import android.net.Uri;
import android.os.*;
import androidx.activity.result.*;
import androidx.activity.result.ParcelCreator;
import androidx.core.graphics.drawable.IconCompat;
import androidx.customview.view.AbsSavedState;
import androidx.navigation.NavBackStackEntryState;
import androidx.versionedparcelable.ParcelImpl;
import app.state.SavedState;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.*;
import com.google.android.gms.common.internal.*;
import com.google.android.gms.common.internal.ConnectionInfo;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.ads.*;
import java.util.*;
import java.util.function.Consumer;
import labels.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import services.*;
import tracking.*;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorTest {
    /**
     * Runs the writer on a pooled parcel and rewinds it to position 0 so it can be read at once.
     */
    static Parcel written(Consumer<Parcel> writer) {
        Parcel p = Parcel.obtain();
        writer.accept(p);
        p.setDataPosition(0);
        return p;
    }

    static Object read(int kind, Parcel p) {
        Object back = new ParcelCreator(kind).createFromParcel(p);
        // The read must consume exactly dataSize bytes, so a reader that skips or overreads a
        // field fails here even when the fields look right.
        assertEquals("kind " + kind + " reads to the end", p.dataSize(), p.dataPosition());
        return back;
    }

    /**
     * Writes the value with flags 0 and marshals the parcel, giving bytes that two values can be
     * compared by.
     */
    static byte[] bytes(Object value) {
        return written(p -> ((Parcelable) value).writeToParcel(p, 0)).marshall();
    }

    @Test
    public void everyRecordKindReadsBackWhatItsClassWrites() {
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        BundleHolder holder = new BundleHolder(bundle);
        CallbackSource source = new CallbackSource("event", holder, "label", 5L);
        Feature[] features = {new Feature(1, -1L, "a"), new Feature(0, 7L, "b")};
        Scope scope = new Scope(1, "scope");
        RootTelemetryConfiguration root = new RootTelemetryConfiguration(1, true, false, 4, 5);
        ConnectionTelemetryConfiguration config = new ConnectionTelemetryConfiguration(root, true, true, new int[]{1, 2}, 6, new int[]{3});
        ConnectionResult details = new ConnectionResult(1, 2, null, "details");
        MethodInvocation call = new MethodInvocation(1, 2, 3, 4L, 5L, "module", "entry", 8, 9);
        GoogleSignInAccount account = new GoogleSignInAccount(3, "id", "token", "e@x.org", "Name",
                Uri.parse("https://x.org/p.png"), "code", 9L, "obf", new ArrayList<>(List.of(scope)), "Given", "Family");
        Object[] values = {new LabelPair("a", "b"), new LabelCount("n", 4), account, scope,
                new Status(1, 8, "msg", null, details), new TelemetryData(1, new ArrayList<>(List.of(call))), call,
                new ResolveAccountRequest(1, new Account("user", "type"), 2, account), new ResolveAccountResponse(1, null, details, true, false), root,
                new ConnectionInfo(bundle, features, 3, config), config,
                new GetServiceRequest(1, 2, 3, "pkg", null, new Scope[]{scope}, bundle, new Account("u", "t"), features,
                        new Feature[]{features[0]}, true, 13, false, "last"),
                details, features[1], new BinderOptions("n", true, false, null, true), new ServiceState(3, 4, "n", true),
                new NamedBinder("n", null, true, false),
                new PropertyRecord("a", "b", new PropertyValue("p", "v"), 5L, true, "c", source, 9L, source, 11L, source),
                holder, source};
        // The array order fixes the kinds: value i is read as kind 9 + i. So LabelPair is 9, the
        // MethodInvocation 15, GetServiceRequest 21, Feature 23 and the CallbackSource 9 + 20 =
        // 29, and inserting a value shifts every later kind.
        for (int i = 0; i < values.length; i++) {
            int kind = 9 + i;
            Object value = values[i];
            byte[] expected = bytes(value);
            Object back = read(kind, written(out -> ((Parcelable) value).writeToParcel(out, 0)));
            // newArray must yield arrays of exactly the value's class, which ties each kind to one
            // class.
            assertSame(value.getClass(), new ParcelCreator(kind).newArray(1).getClass().getComponentType());
            // Comparing the rewritten bytes checks every field without relying on equals.
            assertArrayEquals("kind " + kind, expected, bytes(back));
        }
        // Through Parcel's own CREATOR lookup, and a binder field.
        Binder binder = new Binder();
        // writeParcelable records the class, so this read goes through NamedBinder's own CREATOR
        // rather than a kind. The binder must come back as the very same object, with the second
        // flag still true.
        Parcel p = written(out -> out.writeParcelable(new NamedBinder("b", binder, false, true), 0));
        NamedBinder named = p.readParcelable(NamedBinder.class.getClassLoader(), NamedBinder.class);
        assertSame(binder, named.binder);
        assertTrue(named.secondFlag);
    }

    @Test
    public void parcelConstructorKindsReadTheirOwnLayout() {
        Intent data = new Intent().putExtra("x", "y");
        // Kinds 0 and 2 to 8 read plain parcel layouts, written here either by hand or through the
        // class's own writeToParcel.
        Map<Integer, Consumer<Parcel>> raw = Map.of(
                0, p -> new ActivityResult(Activity.RESULT_OK, data).writeToParcel(p, 0),
                2, p -> p.writeByte((byte) 1),
                3, p -> p.writeBundle(new Bundle()),
                4, p -> { p.writeString("entry"); p.writeInt(7); p.writeBundle(null); p.writeBundle(new Bundle()); },
                5, p -> { p.writeInt(4); p.writeInt(5); p.writeInt(1); },
                6, p -> { p.writeInt(2); p.writeIntArray(new int[]{1, 2}); },
                7, p -> { p.writeInt(1); p.writeInt(2); p.writeIntArray(new int[]{3}); },
                8, p -> new ParcelImpl(IconCompat.createWithContentUri("content://icons/1")).writeToParcel(p, 0));
        raw.forEach((kind, writer) -> {
            Parcel p = written(writer);
            byte[] expected = p.marshall();
            Object back = read(kind, p);
            // newArray(0) still carries the component type, so the result's class is checked
            // without creating elements.
            assertSame(back.getClass(), new ParcelCreator(kind).newArray(0).getClass().getComponentType());
            assertArrayEquals("kind " + kind, expected, bytes(back));
        });
        // The int 7 written after the entry's string comes back as the destination id.
        assertEquals(7, ((NavBackStackEntryState) read(4, written(raw.get(4)))).getDestinationId());
        // Kind 1 reads an IntentSenderRequest built with flagsMask 1 and flagsValues 2, and the
        // fill-in intent's extra must survive the round trip.
        IntentSenderRequest request = (IntentSenderRequest) read(1, written(p ->
                new IntentSenderRequest(new IntentSender(new Binder()), data, 1, 2).writeToParcel(p, 0)));
        assertEquals(2, request.getFlagsValues());
        assertEquals("y", request.getFillInIntent().getStringExtra("x"));
    }

    /**
     * Wraps the field writes in a SafeParcelWriter object header. finishObjectHeader fills in the
     * record's size so the reader knows where the record ends.
     */
    static Consumer<Parcel> record(Consumer<Parcel> fields) {
        return p -> {
            int start = SafeParcelWriter.beginObjectHeader(20293, p);
            fields.accept(p);
            SafeParcelWriter.finishObjectHeader(start, p);
        };
    }

    @Test
    public void absentFieldsKeepDefaultsUnknownOnesAreSkippedAndBadRecordsThrow() {
        Consumer<Parcel> empty = record(p -> { });
        // An empty record leaves each field at its reader's default: lastCode -1, and for Feature
        // a raw version of -1, which getVersion reports as 0.
        assertEquals(-1, ((MethodInvocation) read(15, written(empty))).lastCode);
        Feature name = (Feature) read(23, written(empty));
        assertEquals(-1L, name.version);
        assertEquals(0L, name.getVersion());
        GetServiceRequest request = (GetServiceRequest) read(21, written(empty));
        // Absent arrays fall back to the shared empty constants, checked by identity, and absent
        // extras to an empty bundle.
        assertSame(GetServiceRequest.EMPTY_SCOPES, request.scopes);
        assertSame(GetServiceRequest.EMPTY_FEATURES, request.features);
        assertSame(GetServiceRequest.EMPTY_FEATURES, request.apiFeatures);
        assertTrue(request.extras.isEmpty());

        // The reader does not know field 99 and must skip it by its size, so field 2 still reads
        // as kept, while the absent extras stay null.
        CallbackSource source = (CallbackSource) read(29, written(record(p -> {
            SafeParcelWriter.writeInt(p, 99, 1);
            SafeParcelWriter.writeString(p, 2, "kept");
        })));
        assertEquals("kept", source.name);
        assertNull(source.extras);

        // Each of these layouts must throw BadParcelableException. The first header does not carry
        // 20293, the second declares 100 bytes where none follow, and the third frames a single
        // field.
        List<Consumer<Parcel>> bad = List.of(
                p -> { p.writeInt(0xFFFF0000 | 1234); p.writeInt(0); },
                p -> { p.writeInt(0xFFFF0000 | 20293); p.writeInt(100); },
                p -> { p.writeInt(0xFFFF0000 | 20293); p.writeInt(4); p.writeInt(8 << 16 | 5); p.writeLong(1L); });
        for (Consumer<Parcel> writer : bad) {
            assertThrows(BadParcelableException.class, () -> new ParcelCreator(-1).createFromParcel(written(writer)));
        }
    }

    @Test
    public void adsPiecesDoTheirOneThing() throws Exception {
        ll back = ll.CREATOR.createFromParcel(written(p -> new ll("title", 3, "sub", true).writeToParcel(p, 0)));
        assertEquals("title", back.v);
        assertTrue(back.w);
        assertEquals(3, back.x);
        assertEquals("sub", back.y);

        l11 maps = new l11(new q11());
        SortedMap<Object, Object> map = (SortedMap<Object, Object>) maps.t();
        map.putAll(Map.of("b", 1, "a", 2));
        assertEquals("a", map.firstKey());
        assertNotSame(map, maps.t());
        assertTrue(maps.t().isEmpty());

        oo0 value = new oo0();
        assertEquals(52, value.zza());
        assertTrue(value.zzb().get() instanceof po0);

        e6_2 target = new e6_2();
        List<Object> told = new ArrayList<>();
        new ll1(4, target, 7L, 9L).zza((fl1) (t, index, offset) -> told.addAll(List.of(t, index, offset)));
        assertEquals(List.of(target, 4, 7L), told);
    }

    @Test
    public void savedStateKeepsItsCheckedFlagThroughItsCreator() {
        // Only 1 reads as checked, while 0 and 2 both give false. Each state must keep its flag
        // when it is written and read back through the ClassLoaderCreator path.
        for (int flag : new int[]{1, 0, 2}) {
            SavedState state = SavedState.CREATOR.createFromParcel(written(p -> {
                // A null super state is written first and must come back as
                // AbsSavedState.EMPTY_STATE.
                p.writeParcelable(null, 0);
                p.writeInt(flag);
            }));
            assertEquals(flag == 1, state.checked);
            SavedState back = (SavedState) ((Parcelable.ClassLoaderCreator<?>) SavedState.CREATOR)
                    .createFromParcel(written(p -> state.writeToParcel(p, 0)), getClass().getClassLoader());
            assertEquals(flag == 1, back.checked);
            assertSame(AbsSavedState.EMPTY_STATE, back.getSuperState());
        }
    }
}
