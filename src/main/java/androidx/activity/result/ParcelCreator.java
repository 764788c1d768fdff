/*
 * Rebuilds many Parcelable classes from parcels, using one creator instance per class, and writes
 * two of those classes back. createFromParcel and newArray both branch on the kind set in the
 * constructor, so one instance always yields one class. Kinds 0 to 8 leave the reading to the
 * target class or its own creator. The other kinds decode a SafeParcel record: readHeader gives
 * the end position, a loop reads each field header and dispatches on its id, and checkEnd confirms
 * that reading stopped exactly at that end. writeCallbackSource and writeGetServiceRequest produce
 * records in the form that the default branch and case 21 read back.
 */
package androidx.activity.result;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.SpinnerSavedState;
import androidx.versionedparcelable.ParcelImpl;

import tracking.BundleHolder;
import tracking.CallbackSource;
import tracking.PropertyRecord;
import tracking.PropertyValue;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ConnectionInfo;
import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.TelemetryData;

import java.util.ArrayList;

import androidx.navigation.NavBackStackEntryState;

import labels.LabelCount;
import labels.LabelPair;

import statestore.StoredState;

import recordstore.RecordEntry;
import recordstore.RecordSnapshot;
import recordstore.RecordState;

import services.BinderOptions;
import services.NamedBinder;
import services.ServiceState;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Parcelable creator shared by several classes; the value given to the
 * constructor selects which class is read and which array type is made.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Kind selector, fixed at construction. Both createFromParcel and newArray switch on it.
     * Values 0 to 28 have their own case, and every other value takes the CallbackSource branch.
     */
    public final int kind;

    /**
     * Any int is accepted and stored as is. For example, new ParcelCreator(23) decodes Feature
     * records in createFromParcel and makes Feature arrays in newArray, so each class sharing this
     * creator needs an instance with its own kind.
     */
    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Writes a CallbackSource with ids 2 to 5, the same ids the default branch of createFromParcel
     * reads; neither side uses id 1. extras is written as a Parcelable, and that branch reads it
     * back through BundleHolder.CREATOR.
     */
    public static void writeCallbackSource(CallbackSource source, Parcel parcel, int flags) {
        // Every field is written between beginObjectHeader and finishObjectHeader, and finishObjectHeader receives
        // the position beginObjectHeader returned. A field written after finishObjectHeader would fall outside
        // the record.
        int headerStart = SafeParcelWriter.beginObjectHeader(20293, parcel);
        // The reader dispatches on each field's id, not on its place in the parcel. These four
        // writes can therefore be reordered without breaking the default branch, but the ids
        // themselves must not change.
        SafeParcelWriter.writeString(parcel, 2, source.name);
        // flags is passed down to the nested object's own write, so the flags the caller gives
        // this method apply to extras as well.
        SafeParcelWriter.writeParcelable(parcel, 3, source.extras, flags);
        SafeParcelWriter.writeString(parcel, 4, source.label);
        // The default branch reads id 5 with readLong, so time must stay a long write for the two
        // sides to agree.
        SafeParcelWriter.writeLong(parcel, 5, source.time);
        SafeParcelWriter.finishObjectHeader(headerStart, parcel);
    }

    /**
     * Writes the request under the field ids that case 21 of createFromParcel reads back: 1 to 8
     * and 10 to 15, with 9 unused on both sides. If an id is changed or added here, that reader
     * needs a matching case. Otherwise the value is skipped on read and the reader's starting
     * value is used instead.
     */
    public static void writeGetServiceRequest(com.google.android.gms.common.internal.GetServiceRequest request, Parcel parcel, int flags) {
        // The record length stored at headerStart by finishObjectHeader is what readHeader in case
        // 21 turns into its end position.
        int headerStart = SafeParcelWriter.beginObjectHeader(20293, parcel);
        // Ids 1 to 3 are plain ints. Case 21 reads them into version, serviceId and clientVersion,
        // which are also its first three constructor arguments.
        SafeParcelWriter.writeInt(parcel, 1, request.version);
        SafeParcelWriter.writeInt(parcel, 2, request.serviceId);
        SafeParcelWriter.writeInt(parcel, 3, request.clientVersion);
        SafeParcelWriter.writeString(parcel, 4, request.packageName);
        // Case 21 reads packageName back with readString at id 4 and the binder with readBinder at
        // id 5.
        SafeParcelWriter.writeBinder(parcel, 5, request.binder);
        // Case 21 decodes id 6 with Scope.CREATOR, so each element written here must be a Scope
        // for it to be read back in the same form.
        SafeParcelWriter.writeTypedArray(parcel, 6, request.scopes, flags);
        // On the reading side, a present id 7 replaces the empty Bundle that case 21 starts with,
        // so the new request holds the Bundle written here.
        SafeParcelWriter.writeBundle(parcel, 7, request.extras);
        SafeParcelWriter.writeParcelable(parcel, 8, request.account, flags);
        // features and apiFeatures are written as separate fields. Even when both name one array
        // object, it is written twice, and case 21 reads back two separate arrays.
        SafeParcelWriter.writeTypedArray(parcel, 10, request.features, flags);
        SafeParcelWriter.writeTypedArray(parcel, 11, request.apiFeatures, flags);
        // The two booleans sit at ids 12 and 14, with libraryVersion at 13 between them. Case 21
        // maps them in that same order to firstFlag, libraryVersion and secondFlag.
        SafeParcelWriter.writeBoolean(parcel, 12, request.firstFlag);
        SafeParcelWriter.writeInt(parcel, 13, request.libraryVersion);
        SafeParcelWriter.writeBoolean(parcel, 14, request.secondFlag);
        // lastText goes last under id 15 and becomes the last constructor argument in case 21.
        SafeParcelWriter.writeString(parcel, 15, request.lastText);
        SafeParcelWriter.finishObjectHeader(headerStart, parcel);
    }

    // Each field header carries the field id in its low 16 bits; unknown ids are skipped.
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Kinds 0 to 8 pass the parcel to the target class's constructor, which does its own
        // reading. Kinds 9 and up read a header-delimited record here. A field whose id is absent
        // keeps its starting value, and unknown ids are skipped.
        switch (this.kind) {
            // Kind 0 hands the parcel straight to ActivityResult's own constructor, which reads
            // the fields in that class's layout. Nothing here checks the parcel first.
            case 0:
                return new ActivityResult(parcel);
            case 1: {
                // Throws when parcel is null, before any read takes place, as Kotlin parameter
                // checks do.
                Intrinsics.checkNotNullParameter(parcel, "inParcel");
                // The sender is read first and checked for null before the cast. The intent read after
                // it is passed on without that step.
                Parcelable senderParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                Intrinsics.checkNotNull(senderParcelable);
                // Java evaluates arguments left to right, so the reads happen in this order:
                // sender, intent, then the two ints. Swapping the two readInt calls would swap the
                // values each parameter receives.
                return new IntentSenderRequest((IntentSender) senderParcelable, (Intent) parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            }
            case 2:
                // Kinds 2 and 3 pass the parcel on with no null check, so a null parcel reaches
                // the target constructor as is.
                return new SpinnerSavedState(parcel);
            case 3:
                return new StoredState(parcel);
            case 4:
                // Kind 4 checks parcel for null as kind 1 does, then lets NavBackStackEntryState
                // read everything.
                Intrinsics.checkNotNullParameter(parcel, "inParcel");
                return new NavBackStackEntryState(parcel);
            case 5:
                // Kinds 5 to 7 also leave the reading to their record classes' parcel
                // constructors, without checking the parcel.
                return new RecordSnapshot(parcel);
            case 6:
                return new RecordState(parcel);
            case 7:
                return new RecordEntry(parcel);
            case 8:
                // Kind 8 goes through ParcelImpl.CREATOR instead of a constructor and returns
                // whatever that creator builds.
                return ParcelImpl.CREATOR.createFromParcel(parcel);
            case 9: {
                // readHeader consumes the record header and returns the record length added to the
                // position just after that header. For example, a header read that ends at 100
                // with length 48 gives end 148.
                int end = SafeParcelReader.readHeader(parcel);
                String first = null;
                String second = null;
                // The loop keeps reading headers until the position reaches end. If an id appears
                // twice, the later value overwrites the earlier one, so the last occurrence wins.
                while (parcel.dataPosition() < end) {
                    // Every field starts with one int header. Reading it advances the position,
                    // and the SafeParcelReader call that follows takes the whole header to learn
                    // the field's size.
                    int header = parcel.readInt();
                    // For example, a header of 0x00080002 casts to 2. It fails the id-1 test and
                    // the skip test, lands in the last else and fills second.
                    char field = (char) header;
                    if (field == 1) {
                        first = SafeParcelReader.readString(header, parcel);
                    } else if (field != 2) {
                        SafeParcelReader.skipField(header, parcel);
                    } else {
                        second = SafeParcelReader.readString(header, parcel);
                    }
                }
                // checkEnd makes the decode fail when the loop stopped anywhere but exactly at
                // end, for instance when the last field ran past the record.
                SafeParcelReader.checkEnd(end, parcel);
                // first and second stay null when ids 1 or 2 are absent.
                return new LabelPair(first, second);
            }
            case 10: {
                // Same record loop as kind 9, except that id 2 holds an int instead of a second
                // string.
                int end = SafeParcelReader.readHeader(parcel);
                String name = null;
                int count = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        name = SafeParcelReader.readString(header, parcel);
                    } else if (field != 2) {
                        SafeParcelReader.skipField(header, parcel);
                    } else {
                        count = SafeParcelReader.readInt(header, parcel);
                    }
                }
                SafeParcelReader.checkEnd(end, parcel);
                // count stays 0 when id 2 is absent.
                return new LabelCount(name, count);
            }
            case 11: {
                int end = SafeParcelReader.readHeader(parcel);
                long expirationTime = 0;
                String id = null;
                String idToken = null;
                String email = null;
                String displayName = null;
                Uri photoUrl = null;
                String serverAuthCode = null;
                String obfuscatedId = null;
                // scopes is a raw ArrayList whose elements Scope.CREATOR builds when id 10 is
                // read. It is passed to the constructor as is.
                ArrayList scopes = null;
                String givenName = null;
                String familyName = null;
                int versionCode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The constructor arguments follow field ids 1 to 12 in order. Absent strings,
                    // the photo Uri and the scope list stay null, and versionCode and
                    // expirationTime stay 0.
                    switch ((char) header) {
                        case 1:
                            versionCode = SafeParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            id = SafeParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            idToken = SafeParcelReader.readString(header, parcel);
                            break;
                        case 4:
                            email = SafeParcelReader.readString(header, parcel);
                            break;
                        case 5:
                            displayName = SafeParcelReader.readString(header, parcel);
                            break;
                        case 6:
                            // The photo Uri is a nested Parcelable, rebuilt through Uri.CREATOR
                            // inside the field's bounds.
                            photoUrl = (Uri) SafeParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 7:
                            serverAuthCode = SafeParcelReader.readString(header, parcel);
                            break;
                        case 8:
                            expirationTime = SafeParcelReader.readLong(header, parcel);
                            break;
                        case 9:
                            obfuscatedId = SafeParcelReader.readString(header, parcel);
                            break;
                        case 10: {
                            Parcelable.Creator<Scope> creator = Scope.CREATOR;
                            // The field's byte length is read first. Zero means no list was
                            // written, so scopes stays null. Otherwise the list is built and the
                            // position is moved to start plus size. The next header is then read
                            // at the end of the field, whatever createTypedArrayList consumed. For
                            // example, start 120 and size 40 resumes at 160.
                            int size = SafeParcelReader.readSize(header, parcel);
                            int start = parcel.dataPosition();
                            if (size != 0) {
                                // createTypedArrayList reads its own element count from the
                                // parcel, then one Scope for each element.
                                scopes = parcel.createTypedArrayList(creator);
                                parcel.setDataPosition(start + size);
                            } else {
                                scopes = null;
                            }
                            break;
                        }
                        case 11:
                            givenName = SafeParcelReader.readString(header, parcel);
                            break;
                        case 12:
                            familyName = SafeParcelReader.readString(header, parcel);
                            break;
                        default:
                            SafeParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                SafeParcelReader.checkEnd(end, parcel);
                return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTime, obfuscatedId, scopes, givenName, familyName);
            }
            case 12: {
                // Kind 12 reads a Scope: an int version at id 1 and the scope string at id 2, the
                // same loop shape as kind 9.
                int end = SafeParcelReader.readHeader(parcel);
                int versionCode = 0;
                String scopeUri = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        versionCode = SafeParcelReader.readInt(header, parcel);
                    } else if (field != 2) {
                        SafeParcelReader.skipField(header, parcel);
                    } else {
                        scopeUri = SafeParcelReader.readString(header, parcel);
                    }
                }
                SafeParcelReader.checkEnd(end, parcel);
                // versionCode stays 0 and scopeUri stays null when their ids are absent.
                return new Scope(versionCode, scopeUri);
            }
            case 13: {
                int end = SafeParcelReader.readHeader(parcel);
                String message = null;
                PendingIntent pendingIntent = null;
                ConnectionResult details = null;
                // statusCode and versionCode stay 0 when their ids are absent, and message,
                // pendingIntent and details stay null.
                int statusCode = 0;
                int versionCode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        statusCode = SafeParcelReader.readInt(header, parcel);
                    } else if (field == 2) {
                        message = SafeParcelReader.readString(header, parcel);
                    } else if (field == 3) {
                        // pendingIntent at id 3 and details at id 4 are nested records, rebuilt
                        // through their classes' CREATOR fields.
                        pendingIntent = (PendingIntent) SafeParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    } else if (field != 4) {
                        // Id 1000 carries versionCode. It is tested only after ids 1 to 4 have not
                        // matched, and any other id is skipped.
                        if (field != 1000) {
                            SafeParcelReader.skipField(header, parcel);
                        } else {
                            versionCode = SafeParcelReader.readInt(header, parcel);
                        }
                    } else {
                        details = (ConnectionResult) SafeParcelReader.readParcelable(parcel, header, ConnectionResult.CREATOR);
                    }
                }
                SafeParcelReader.checkEnd(end, parcel);
                // versionCode from id 1000 is the first argument, ahead of statusCode from id 1.
                // The constructor order therefore follows neither the id numbers nor the order of
                // the tests.
                return new Status(versionCode, statusCode, message, pendingIntent, details);
            }
            case 14: {
                int end = SafeParcelReader.readHeader(parcel);
                // Kind 14 keeps an int at id 1, which stays 0 when absent, and a MethodInvocation
                // list at id 2.
                int code = 0;
                ArrayList entries = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        code = SafeParcelReader.readInt(header, parcel);
                    } else if (field != 2) {
                        SafeParcelReader.skipField(header, parcel);
                    } else {
                        // Entries are built through MethodInvocation.CREATOR. That is the same
                        // class that kind 15 of this creator constructs.
                        Parcelable.Creator<com.google.android.gms.common.internal.MethodInvocation> creator = com.google.android.gms.common.internal.MethodInvocation.CREATOR;
                        // Same length-prefixed pattern as the scope list: a zero size leaves
                        // entries null, and the jump to start plus size keeps the loop aligned on
                        // the next header.
                        int size = SafeParcelReader.readSize(header, parcel);
                        int start = parcel.dataPosition();
                        if (size != 0) {
                            entries = parcel.createTypedArrayList(creator);
                            // For example, start 64 and size 28 resume at 92, whether the list
                            // read stopped early or late.
                            parcel.setDataPosition(start + size);
                        } else {
                            entries = null;
                        }
                    }
                }
                SafeParcelReader.checkEnd(end, parcel);
                // entries is null when id 2 is absent or was written with zero length.
                return new TelemetryData(code, entries);
            }
            case 15: {
                int end = SafeParcelReader.readHeader(parcel);
                long startMillis = 0;
                long endMillis = 0;
                String firstName = null;
                String secondName = null;
                int fourthCode = 0;
                int firstCode = 0;
                int secondCode = 0;
                int thirdCode = 0;
                // lastCode starts at -1 rather than 0, so a parcel without id 9 yields -1. The
                // other three codes and both times stay 0 when missing.
                int lastCode = -1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Each of ids 1 to 9 fills one local through a switch on the 16-bit id. The
                    // default sends any other id, such as 10, to skipField.
                    switch ((char) header) {
                        case 1:
                            firstCode = SafeParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            secondCode = SafeParcelReader.readInt(header, parcel);
                            break;
                        case 3:
                            thirdCode = SafeParcelReader.readInt(header, parcel);
                            break;
                        case 4:
                            // startMillis and endMillis are the two longs at ids 4 and 5. They are
                            // read with readLong and passed fourth and fifth.
                            startMillis = SafeParcelReader.readLong(header, parcel);
                            break;
                        case 5:
                            endMillis = SafeParcelReader.readLong(header, parcel);
                            break;
                        case 6:
                            firstName = SafeParcelReader.readString(header, parcel);
                            break;
                        case 7:
                            secondName = SafeParcelReader.readString(header, parcel);
                            break;
                        case 8:
                            fourthCode = SafeParcelReader.readInt(header, parcel);
                            break;
                        case 9:
                            lastCode = SafeParcelReader.readInt(header, parcel);
                            break;
                        default:
                            SafeParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                SafeParcelReader.checkEnd(end, parcel);
                // fourthCode comes from id 8. It is passed after the two names, matching id 8
                // coming after ids 6 and 7, and is followed by lastCode from id 9.
                return new com.google.android.gms.common.internal.MethodInvocation(firstCode, secondCode, thirdCode, startMillis, endMillis, firstName, secondName, fourthCode, lastCode);
            }
            case 16: {
                int end = SafeParcelReader.readHeader(parcel);
                int version = 0;
                Account account = null;
                int mode = 0;
                GoogleSignInAccount signInAccount = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        version = SafeParcelReader.readInt(header, parcel);
                    } else if (field == 2) {
                        // account is a nested Account rebuilt with Account.CREATOR, and id 2 is
                        // its only source.
                        account = (Account) SafeParcelReader.readParcelable(parcel, header, Account.CREATOR);
                    } else if (field == 3) {
                        mode = SafeParcelReader.readInt(header, parcel);
                    } else if (field != 4) {
                        SafeParcelReader.skipField(header, parcel);
                    } else {
                        // The nested sign-in account is read with GoogleSignInAccount.CREATOR, as
                        // a record inside field 4. It is the same class that kind 11 builds.
                        signInAccount = (GoogleSignInAccount) SafeParcelReader.readParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                    }
                }
                SafeParcelReader.checkEnd(end, parcel);
                // account comes from id 2 and signInAccount from id 4, and both stay null when
                // absent. version and mode stay 0.
                return new ResolveAccountRequest(version, account, mode, signInAccount);
            }
            case 17: {
                int end = SafeParcelReader.readHeader(parcel);
                int version = 0;
                ConnectionResult details = null;
                IBinder binder = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        version = SafeParcelReader.readInt(header, parcel);
                    } else if (field == 2) {
                        binder = SafeParcelReader.readBinder(header, parcel);
                    } else if (field == 3) {
                        // details is a nested ConnectionResult, the class that kind 22 builds.
                        details = (ConnectionResult) SafeParcelReader.readParcelable(parcel, header, ConnectionResult.CREATOR);
                    } else if (field == 4) {
                        firstFlag = SafeParcelReader.readBoolean(header, parcel);
                    } else if (field != 5) {
                        SafeParcelReader.skipField(header, parcel);
                    } else {
                        secondFlag = SafeParcelReader.readBoolean(header, parcel);
                    }
                }
                SafeParcelReader.checkEnd(end, parcel);
                // binder comes from id 2 and details from id 3, and the constructor takes them in
                // that order. The two flags are ids 4 and 5 and default to false.
                return new com.google.android.gms.common.internal.ResolveAccountResponse(version, binder, details, firstFlag, secondFlag);
            }
            case 18: {
                int end = SafeParcelReader.readHeader(parcel);
                int version = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                int firstValue = 0;
                int secondValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        version = SafeParcelReader.readInt(header, parcel);
                    } else if (field == 2) {
                        firstFlag = SafeParcelReader.readBoolean(header, parcel);
                    } else if (field == 3) {
                        secondFlag = SafeParcelReader.readBoolean(header, parcel);
                    } else if (field == 4) {
                        firstValue = SafeParcelReader.readInt(header, parcel);
                    } else if (field != 5) {
                        SafeParcelReader.skipField(header, parcel);
                    } else {
                        secondValue = SafeParcelReader.readInt(header, parcel);
                    }
                }
                SafeParcelReader.checkEnd(end, parcel);
                // The constructor order matches ids 1 to 5: version, the flags from ids 2 and 3,
                // then the ints from ids 4 and 5. Absent flags are false and absent ints are 0.
                return new RootTelemetryConfiguration(version, firstFlag, secondFlag, firstValue, secondValue);
            }
            case 19: {
                int end = SafeParcelReader.readHeader(parcel);
                Feature[] features = null;
                com.google.android.gms.common.internal.ConnectionTelemetryConfiguration config = null;
                Bundle extras = null;
                int count = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        // extras is declared after features and config, yet it is id 1 and the
                        // first constructor argument. The order of the locals has no effect on
                        // decoding.
                        extras = SafeParcelReader.readBundle(header, parcel);
                    } else if (field == 2) {
                        // Feature elements are rebuilt through Feature.CREATOR. That is the class
                        // kind 23 builds.
                        features = (Feature[]) SafeParcelReader.readTypedArray(parcel, header, Feature.CREATOR);
                    } else if (field == 3) {
                        count = SafeParcelReader.readInt(header, parcel);
                    } else if (field != 4) {
                        SafeParcelReader.skipField(header, parcel);
                    } else {
                        // config is a nested ConnectionTelemetryConfiguration, the class that kind
                        // 20 builds.
                        config = (com.google.android.gms.common.internal.ConnectionTelemetryConfiguration) SafeParcelReader.readParcelable(parcel, header, com.google.android.gms.common.internal.ConnectionTelemetryConfiguration.CREATOR);
                    }
                }
                SafeParcelReader.checkEnd(end, parcel);
                // The constructor takes extras from id 1, features from id 2, count from id 3 and
                // config from id 4. Absent objects stay null and count stays 0.
                return new ConnectionInfo(extras, features, count, config);
            }
            case 20: {
                int end = SafeParcelReader.readHeader(parcel);
                RootTelemetryConfiguration settings = null;
                int[] firstIds = null;
                int[] secondIds = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // settings is a nested RootTelemetryConfiguration, the class that kind
                            // 18 builds. It stays null when id 1 is absent.
                            settings = (RootTelemetryConfiguration) SafeParcelReader.readParcelable(parcel, header, RootTelemetryConfiguration.CREATOR);
                            break;
                        case 2:
                            firstFlag = SafeParcelReader.readBoolean(header, parcel);
                            break;
                        case 3:
                            secondFlag = SafeParcelReader.readBoolean(header, parcel);
                            break;
                        case 4: {
                            // A zero size leaves firstIds null rather than an empty array. After
                            // reading, the jump to start plus size puts the next header read at
                            // the end of this field.
                            int size = SafeParcelReader.readSize(header, parcel);
                            int start = parcel.dataPosition();
                            if (size != 0) {
                                // createIntArray reads the array length from the parcel and then
                                // that many ints.
                                firstIds = parcel.createIntArray();
                                parcel.setDataPosition(start + size);
                            } else {
                                firstIds = null;
                            }
                            break;
                        }
                        case 5:
                            // value from id 5 sits between the two int arrays, both in id order
                            // and in constructor order.
                            value = SafeParcelReader.readInt(header, parcel);
                            break;
                        case 6: {
                            // Same handling as id 4: zero size gives null, and the position jumps
                            // to the end of the field.
                            int size = SafeParcelReader.readSize(header, parcel);
                            int start = parcel.dataPosition();
                            if (size != 0) {
                                secondIds = parcel.createIntArray();
                                parcel.setDataPosition(start + size);
                            } else {
                                secondIds = null;
                            }
                            break;
                        }
                        default:
                            SafeParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                SafeParcelReader.checkEnd(end, parcel);
                // The constructor takes settings, the two flags, firstIds from id 4, value from id
                // 5 and secondIds from id 6. Absent or zero-length arrays arrive as null.
                return new com.google.android.gms.common.internal.ConnectionTelemetryConfiguration(settings, firstFlag, secondFlag, firstIds, value, secondIds);
            }
            case 21: {
                int end = SafeParcelReader.readHeader(parcel);
                // Unlike the other kinds, absent fields here do not stay null. scopes and both
                // feature arrays start from GetServiceRequest.EMPTY_SCOPES and GetServiceRequest.EMPTY_FEATURES, and extras starts as a fresh empty
                // Bundle. The constructor therefore gets these starting values for ids 6, 7, 10
                // and 11 when the parcel omits them.
                Scope[] scopes = com.google.android.gms.common.internal.GetServiceRequest.EMPTY_SCOPES;
                String lastText = null;
                Bundle extras = new Bundle();
                Account account = null;
                Feature[] features = com.google.android.gms.common.internal.GetServiceRequest.EMPTY_FEATURES;
                // apiFeatures starts as the very same array object as features. If neither id 10
                // nor id 11 is present, both constructor arguments are that one array. Reading id
                // 10 replaces only features, and reading id 11 replaces only apiFeatures.
                Feature[] apiFeatures = features;
                String packageName = null;
                IBinder binder = null;
                boolean firstFlag = false;
                int clientVersion = 0;
                int libraryVersion = 0;
                boolean secondFlag = false;
                int version = 0;
                int serviceId = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // Ids 1 to 3 are the three ints passed first to the constructor, in id
                            // order.
                            version = SafeParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            serviceId = SafeParcelReader.readInt(header, parcel);
                            break;
                        case 3:
                            clientVersion = SafeParcelReader.readInt(header, parcel);
                            break;
                        case 4:
                            packageName = SafeParcelReader.readString(header, parcel);
                            break;
                        case 5:
                            binder = SafeParcelReader.readBinder(header, parcel);
                            break;
                        case 6:
                            // A present id 6 replaces EMPTY_SCOPES with a newly read array, whose
                            // elements are rebuilt with Scope.CREATOR. Scope is the class kind 12
                            // builds.
                            scopes = (Scope[]) SafeParcelReader.readTypedArray(parcel, header, Scope.CREATOR);
                            break;
                        case 7:
                            extras = SafeParcelReader.readBundle(header, parcel);
                            break;
                        case 8:
                            // Unlike the arrays and extras, account has no prepared starting
                            // value, so it stays null when id 8 is absent.
                            account = (Account) SafeParcelReader.readParcelable(parcel, header, Account.CREATOR);
                            break;
                        // Field 9 shares the default branch, so it is read past and dropped even
                        // though every id around it is decoded. The writer b never emits id 9
                        // either. Cases placed after default are still matched by value, so their
                        // position in the switch does not affect which branch runs.
                        case 9:
                        default:
                            SafeParcelReader.skipField(header, parcel);
                            break;
                        case 10:
                            features = (Feature[]) SafeParcelReader.readTypedArray(parcel, header, Feature.CREATOR);
                            break;
                        case 11:
                            apiFeatures = (Feature[]) SafeParcelReader.readTypedArray(parcel, header, Feature.CREATOR);
                            break;
                        case 12:
                            // firstFlag at id 12 and secondFlag at id 14 are booleans.
                            // libraryVersion at id 13 between them is an int.
                            firstFlag = SafeParcelReader.readBoolean(header, parcel);
                            break;
                        case 13:
                            libraryVersion = SafeParcelReader.readInt(header, parcel);
                            break;
                        case 14:
                            secondFlag = SafeParcelReader.readBoolean(header, parcel);
                            break;
                        case 15:
                            // lastText from id 15 stays null when absent and is the last
                            // constructor argument.
                            lastText = SafeParcelReader.readString(header, parcel);
                            break;
                    }
                }
                SafeParcelReader.checkEnd(end, parcel);
                // The arguments follow id order with 9 left out, which is the order
                // writeGetServiceRequest writes in. Each written value therefore comes back in the
                // slot it was written from.
                return new com.google.android.gms.common.internal.GetServiceRequest(version, serviceId, clientVersion, packageName, binder, scopes, extras, account, features, apiFeatures, firstFlag, libraryVersion, secondFlag, lastText);
            }
            case 22: {
                int end = SafeParcelReader.readHeader(parcel);
                String message = null;
                PendingIntent resolution = null;
                int version = 0;
                int code = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        // Kind 22 reads a ConnectionResult: ints at ids 1 and 2, a PendingIntent
                        // at 3 and a string at 4.
                        version = SafeParcelReader.readInt(header, parcel);
                    } else if (field == 2) {
                        code = SafeParcelReader.readInt(header, parcel);
                    } else if (field == 3) {
                        // resolution is rebuilt through PendingIntent.CREATOR inside the bounds of
                        // field 3.
                        resolution = (PendingIntent) SafeParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    } else if (field != 4) {
                        SafeParcelReader.skipField(header, parcel);
                    } else {
                        message = SafeParcelReader.readString(header, parcel);
                    }
                }
                SafeParcelReader.checkEnd(end, parcel);
                // message is id 4 and comes last, after resolution from id 3. version and code
                // stay 0 when absent.
                return new ConnectionResult(version, code, resolution, message);
            }
            case 23: {
                int end = SafeParcelReader.readHeader(parcel);
                String name = null;
                int version = 0;
                // number starts at -1, not 0, so a parcel without id 3 yields -1.
                long number = -1L;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        // Kind 23 reads a Feature: a string at id 1, an int at id 2 and a long at
                        // id 3.
                        name = SafeParcelReader.readString(header, parcel);
                    } else if (field == 2) {
                        version = SafeParcelReader.readInt(header, parcel);
                    } else if (field != 3) {
                        SafeParcelReader.skipField(header, parcel);
                    } else {
                        number = SafeParcelReader.readLong(header, parcel);
                    }
                }
                SafeParcelReader.checkEnd(end, parcel);
                // The constructor order (version, number, name) differs from the field id order,
                // where 1 is name, 2 is version and 3 is number.
                return new Feature(version, number, name);
            }
            case 24: {
                int end = SafeParcelReader.readHeader(parcel);
                String name = null;
                IBinder binder = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        // Kind 24 reads a string at id 1, booleans at ids 2, 3 and 5, and a binder
                        // at id 4.
                        name = SafeParcelReader.readString(header, parcel);
                    } else if (field == 2) {
                        firstFlag = SafeParcelReader.readBoolean(header, parcel);
                    } else if (field == 3) {
                        secondFlag = SafeParcelReader.readBoolean(header, parcel);
                    } else if (field == 4) {
                        binder = SafeParcelReader.readBinder(header, parcel);
                    } else if (field != 5) {
                        SafeParcelReader.skipField(header, parcel);
                    } else {
                        thirdFlag = SafeParcelReader.readBoolean(header, parcel);
                    }
                }
                SafeParcelReader.checkEnd(end, parcel);
                // The constructor takes binder from id 4 between the flags from ids 3 and 5. All
                // flags default to false.
                return new BinderOptions(name, firstFlag, secondFlag, binder, thirdFlag);
            }
            case 25: {
                int end = SafeParcelReader.readHeader(parcel);
                String name = null;
                int first = 0;
                int second = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        // flag is read from id 1 with readBoolean and stays false when absent.
                        flag = SafeParcelReader.readBoolean(header, parcel);
                    } else if (field == 2) {
                        name = SafeParcelReader.readString(header, parcel);
                    } else if (field == 3) {
                        first = SafeParcelReader.readInt(header, parcel);
                    } else if (field != 4) {
                        SafeParcelReader.skipField(header, parcel);
                    } else {
                        second = SafeParcelReader.readInt(header, parcel);
                    }
                }
                SafeParcelReader.checkEnd(end, parcel);
                // The boolean is field 1, yet the constructor takes it last: (first, second, name,
                // flag). Here first comes from id 3 and second from id 4.
                return new ServiceState(first, second, name, flag);
            }
            case 26: {
                int end = SafeParcelReader.readHeader(parcel);
                boolean firstFlag = false;
                boolean secondFlag = false;
                IBinder binder = null;
                String name = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        // Kind 26 reads a string at id 1, a binder at id 2 and booleans at ids 3
                        // and 4.
                        name = SafeParcelReader.readString(header, parcel);
                    } else if (field == 2) {
                        binder = SafeParcelReader.readBinder(header, parcel);
                    } else if (field == 3) {
                        firstFlag = SafeParcelReader.readBoolean(header, parcel);
                    } else if (field != 4) {
                        SafeParcelReader.skipField(header, parcel);
                    } else {
                        secondFlag = SafeParcelReader.readBoolean(header, parcel);
                    }
                }
                SafeParcelReader.checkEnd(end, parcel);
                // The constructor order is name, binder, then the flags from ids 3 and 4,
                // following the field ids.
                return new NamedBinder(name, binder, firstFlag, secondFlag);
            }
            case 27: {
                int end = SafeParcelReader.readHeader(parcel);
                String firstText = null;
                String secondText = null;
                PropertyValue property = null;
                long firstTime = 0;
                boolean flag = false;
                String thirdText = null;
                CallbackSource firstSource = null;
                long secondTime = 0;
                CallbackSource secondSource = null;
                CallbackSource thirdSource = null;
                long thirdTime = 0;
                // There is no case for id 1, so a field with that id is skipped. The three
                // CallbackSource values come from ids 8, 10 and 12, and the three times from ids
                // 5, 9 and 11.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Dispatch is on the 16-bit id, and each of ids 2 to 12 fills one local.
                    switch ((char) header) {
                        case 2:
                            firstText = SafeParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            secondText = SafeParcelReader.readString(header, parcel);
                            break;
                        case 4:
                            // property is a nested PropertyValue record, rebuilt through
                            // PropertyValue.CREATOR.
                            property = (PropertyValue) SafeParcelReader.readParcelable(parcel, header, PropertyValue.CREATOR);
                            break;
                        case 5:
                            firstTime = SafeParcelReader.readLong(header, parcel);
                            break;
                        case 6:
                            flag = SafeParcelReader.readBoolean(header, parcel);
                            break;
                        case 7:
                            thirdText = SafeParcelReader.readString(header, parcel);
                            break;
                        case 8:
                            // Each source is a nested CallbackSource record read through
                            // CallbackSource.CREATOR. This is the same class the default branch of
                            // this method builds.
                            firstSource = (CallbackSource) SafeParcelReader.readParcelable(parcel, header, CallbackSource.CREATOR);
                            break;
                        case 9:
                            secondTime = SafeParcelReader.readLong(header, parcel);
                            break;
                        case 10:
                            secondSource = (CallbackSource) SafeParcelReader.readParcelable(parcel, header, CallbackSource.CREATOR);
                            break;
                        case 11:
                            thirdTime = SafeParcelReader.readLong(header, parcel);
                            break;
                        case 12:
                            thirdSource = (CallbackSource) SafeParcelReader.readParcelable(parcel, header, CallbackSource.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                SafeParcelReader.checkEnd(end, parcel);
                // The constructor order follows ids 2 to 12 exactly: two texts, property, the
                // first time, flag, the third text, then sources and times alternating.
                return new PropertyRecord(firstText, secondText, property, firstTime, flag, thirdText, firstSource, secondTime, secondSource, thirdTime, thirdSource);
            }
            case 28: {
                int end = SafeParcelReader.readHeader(parcel);
                // Kind 28 has only one field it reads, so this local and the loop are all it
                // keeps.
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only id 2 is kept, and every other id is skipped. bundle stays null when id
                    // 2 is absent.
                    if ((char) header != 2) {
                        SafeParcelReader.skipField(header, parcel);
                    } else {
                        // readBundle rebuilds the Bundle stored in field 2.
                        bundle = SafeParcelReader.readBundle(header, parcel);
                    }
                }
                SafeParcelReader.checkEnd(end, parcel);
                return new BundleHolder(bundle);
            }
            // Any kind not listed above ends up here and decodes a CallbackSource, including
            // negative values and values above 28. newArray has the same fallback. The two
            // switches agree only while their case lists match.
            default: {
                int end = SafeParcelReader.readHeader(parcel);
                // time stays 0, and name, extras and label stay null, when their ids are absent.
                long time = 0;
                String name = null;
                BundleHolder extras = null;
                String label = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        name = SafeParcelReader.readString(header, parcel);
                    } else if (field == 3) {
                        // extras is a nested BundleHolder record, the class that kind 28 builds.
                        extras = (BundleHolder) SafeParcelReader.readParcelable(parcel, header, BundleHolder.CREATOR);
                    } else if (field == 4) {
                        label = SafeParcelReader.readString(header, parcel);
                    } else if (field != 5) {
                        SafeParcelReader.skipField(header, parcel);
                    } else {
                        time = SafeParcelReader.readLong(header, parcel);
                    }
                }
                SafeParcelReader.checkEnd(end, parcel);
                // The constructor order of name, extras, label and time matches ids 2, 3, 4 and 5,
                // the order writeCallbackSource writes them in.
                return new CallbackSource(name, extras, label, time);
            }
        }
    }

    /**
     * Each kind must make an array of the same class that createFromParcel returns for that kind.
     * If the classes differ, storing a decoded element into the array can throw
     * ArrayStoreException.
     */
    @Override
    public final Object[] newArray(int size) {
        // Every slot of the returned array starts null. A negative size throws
        // NegativeArraySizeException, and a size of 0 gives an empty array.
        switch (this.kind) {
            case 0:
                return new ActivityResult[size];
            case 1:
                return new IntentSenderRequest[size];
            case 2:
                return new SpinnerSavedState[size];
            case 3:
                return new StoredState[size];
            case 4:
                return new NavBackStackEntryState[size];
            case 5:
                return new RecordSnapshot[size];
            case 6:
                return new RecordState[size];
            case 7:
                return new RecordEntry[size];
            case 8:
                // Kind 8 makes ParcelImpl arrays, ParcelImpl being the class whose CREATOR case 8
                // calls.
                return new ParcelImpl[size];
            case 9:
                return new LabelPair[size];
            case 10:
                return new LabelCount[size];
            case 11:
                return new GoogleSignInAccount[size];
            case 12:
                return new Scope[size];
            case 13:
                return new Status[size];
            case 14:
                return new TelemetryData[size];
            case 15:
                // Kind 15 makes MethodInvocation arrays, the same element class kind 14 builds its
                // lists from.
                return new com.google.android.gms.common.internal.MethodInvocation[size];
            case 16:
                return new ResolveAccountRequest[size];
            case 17:
                return new com.google.android.gms.common.internal.ResolveAccountResponse[size];
            case 18:
                return new RootTelemetryConfiguration[size];
            case 19:
                return new ConnectionInfo[size];
            case 20:
                return new com.google.android.gms.common.internal.ConnectionTelemetryConfiguration[size];
            case 21:
                // Kind 21 arrays hold the GetServiceRequest objects that case 21 builds and
                // writeGetServiceRequest writes.
                return new com.google.android.gms.common.internal.GetServiceRequest[size];
            case 22:
                return new ConnectionResult[size];
            case 23:
                // Kind 23 makes Feature arrays, the element type that kinds 19 and 21 also read.
                return new Feature[size];
            case 24:
                return new BinderOptions[size];
            case 25:
                return new ServiceState[size];
            case 26:
                return new NamedBinder[size];
            case 27:
                return new PropertyRecord[size];
            case 28:
                // Kind 28 makes BundleHolder arrays, the class the default branch nests at id 3.
                return new BundleHolder[size];
            default:
                // The result is CallbackSource arrays. This is the class writeCallbackSource
                // writes and kind 27 nests at ids 8, 10 and 12.
                return new CallbackSource[size];
        }
    }
}
