/*
 * Holds the menu screen's state. The constructor reads bingo_mode.json from assets and parses each
 * array entry into a CountryMode with Gson. It picks the first entry whose country matches the
 * device locale and sets the count to 1 when that entry's mode is "90", otherwise to 0. It also
 * seeds enabledLiveData from settings.g() and emits Dismissed at once if cached cards exist.
 * emitStep and emitProgress turn currentStep and the count into navigation or error events, and
 * settings.g() selects the path. saveEnabledFlag persists the flag and republishes it.
 */
package com.lanlefen.bingo.ui.menu;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.analytics.EventReporter;

import storage.CardCacheStore;
import storage.CardStore;

import com.google.android.gms.internal.measurement.o3_2;
import com.sytadex.common.data.bingomode.model.CountryMode;

import events.SingleLiveEvent;

import bingo.BingoMode;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import app.menu.CardSelection;
import app.menu.Dismissed;
import app.menu.MenuEvent;
import app.menu.PriceEvent;

import org.json.JSONArray;
import org.json.JSONException;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MenuViewModel extends ViewModel {

	/**
	 * g() supplies the enabled value; saveEnabledFlag treats x as the SharedPreferences and w as
	 * the key it writes.
	 */
	public final o3_2 settings;

	public final EventReporter analytics;

	public final CardStore modeStore;

	/**
	 * This starts at 2, and both emit methods read it.
	 */
	public int currentStep;

	public final MutableLiveData stepLiveData;

	public final MutableLiveData<Integer> countLiveData;

	public final SingleLiveEvent navigationEvents;

	public final SingleLiveEvent errorEvents;

	public final MutableLiveData enabledLiveData;

	/**
	 * This starts empty, and emitStep sends it inside a PriceEvent.
	 */
	public String pendingMode;

	public MenuViewModel(o3_2 settings, Context context, EventReporter analytics, CardCacheStore modeStore) {
		super();

		Intrinsics.checkNotNullParameter(analytics, "analytics");

		// Any JSONException raised while building the array is rethrown unchecked, so a malformed
		// asset makes construction fail.
		try {
			this.settings = settings;
			this.analytics = analytics;
			this.modeStore = modeStore;

			this.currentStep = 2;
			this.stepLiveData = new MutableLiveData(this.currentStep);
			this.countLiveData = new MutableLiveData(0);
			this.navigationEvents = new SingleLiveEvent();
			this.errorEvents = new SingleLiveEvent();
			this.enabledLiveData = new MutableLiveData(false);
			this.pendingMode = "";
			this.enabledLiveData.setValue(settings.g());
			String json = null;
			try {
				InputStream inputS = context.getAssets().open("bingo_mode.json");
				Intrinsics.checkNotNullExpressionValue(inputS, "open(...)");
				Charset ch = kotlin.text.Charsets.UTF_8;
				InputStreamReader isReader = new InputStreamReader(inputS, ch);
				BufferedReader bufReader = new BufferedReader(isReader);
				try {
					// readText reads the whole asset; closeFinally closes the reader on both paths
					// and, on failure, attaches any close error to the original throwable.
					json = TextStreamsKt.readText(bufReader);
				} catch (Throwable throwable2) {
					CloseableKt.closeFinally(bufReader, throwable2);
					throw throwable2;
				}
				CloseableKt.closeFinally(bufReader, null);
			} catch (IOException ex) {
				ex.printStackTrace();
				json = null;
			}
			JSONArray jsonArray = new JSONArray(json);
			Gson gson = new Gson();
			ArrayList modes = new ArrayList();
			int range = jsonArray.length();
			for (int index = 0; index < range; index++) {
				// Each element is read as a string and parsed as its own JSON document.
				String data = jsonArray.getString(index);
				Object boolObj = null;
				if (data != null) {
					StringReader strReader = new StringReader(data);
					com.google.gson.stream.JsonReader aReader = new com.google.gson.stream.JsonReader(strReader);
					boolean isEmpty = true;
					// Lenient parsing is enabled only for this read and is always switched off
					// again in the finally block.
					aReader.setLenient(true);
					try {
						try {
							try {
								// peek() runs before the read so that an empty document can be
								// told apart. End of input before any token gives null, and end of
								// input after a token is a syntax error.
								aReader.peek();
								isEmpty = false;
								com.google.gson.reflect.TypeToken aTypeToken =
									com.google.gson.reflect.TypeToken.get(CountryMode.class);
								boolObj = gson.getAdapter(aTypeToken).read(aReader);
							} catch (EOFException ex) {
								// An empty-string element ends up here with isEmpty true, so
								// boolObj stays null. checkNotNull below then throws for that
								// element.
								if (!isEmpty) throw new JsonSyntaxException(ex);
								else boolObj = null;
							} catch (IllegalStateException ex) {
								throw new JsonSyntaxException(ex);
							}
						} catch (IOException ex) {
							throw new JsonSyntaxException(ex);
						} catch (AssertionError ex) {
							// The rethrown AssertionError keeps the original as its cause and adds
							// a prefixed message.
							String msg = "AssertionError (GSON 2.9.1): " + ex.getMessage();
							AssertionError error = new AssertionError(msg);
							error.initCause(ex);
							throw error;
						}
					} finally {
						aReader.setLenient(false);
					}
					// Once a value is read, trailing content is rejected. For example, "{...} x"
					// fails because the next token is not END_DOCUMENT.
					if (boolObj != null) {
						try {
							if (aReader.peek() != com.google.gson.stream.JsonToken.END_DOCUMENT)
								throw new JsonSyntaxException("JSON document was not fully consumed.");
						} catch (com.google.gson.stream.MalformedJsonException ex) {
							throw new JsonSyntaxException(ex);
						} catch (IOException ex) {
							throw new JsonSyntaxException(ex);
						}
					}
				}
				// Primitive types are cast through their wrapper class
				Class mode = CountryMode.class;
				// CountryMode is not a primitive type, so none of these branches match and the
				// cast below is to CountryMode itself.
				if (mode == Integer.TYPE) {
					mode = Integer.class;
				} else if (mode == Float.TYPE) {
					mode = Float.class;
				} else if (mode == Byte.TYPE) {
					mode = Byte.class;
				} else if (mode == Double.TYPE) {
					mode = Double.class;
				} else if (mode == Long.TYPE) {
					mode = Long.class;
				} else if (mode == Character.TYPE) {
					mode = Character.class;
				} else if (mode == Boolean.TYPE) {
					mode = Boolean.class;
				} else if (mode == Short.TYPE) {
					mode = Short.class;
				} else if (mode == Void.TYPE) {
					mode = Void.class;
				}
				CountryMode castedMode = (CountryMode) mode.cast(boolObj);
				Intrinsics.checkNotNull(castedMode);
				modes.add(castedMode);
			}
			Locale locale = Locale.getDefault();
			String country = locale.getCountry();
			Intrinsics.checkNotNullExpressionValue(country, "getCountry(...)");
			// Locale.ROOT keeps lower-casing free of locale-specific rules; for example, "US"
			// becomes "us", which is then compared exactly with each CountryMode.country.
			String countryStr = country.toLowerCase(Locale.ROOT);
			Intrinsics.checkNotNullExpressionValue(countryStr, "this as java.lang.String).toLowerCase(Locale.ROOT)");
			Iterator iterator = modes.iterator();
			Object match;
			// This is a linear search that stops at the first mode whose country equals
			// countryStr; match is null when no mode matches.
			do {
				if (!iterator.hasNext()) {
					match = null;
					break;
				}
				match = iterator.next();
				((CountryMode) match).getClass();
			} while (!Intrinsics.areEqual(((CountryMode) match).country, countryStr));
			CountryMode countryMode = (CountryMode) match;
			// When there is no match, or the matched mode is anything other than "90", the result
			// is MODE75, which gives a count of 0.
			BingoMode bingoMode = countryMode != null && Intrinsics.areEqual(countryMode.mode, "90")
				? BingoMode.MODE90 : BingoMode.MODE75;
			if (bingoMode == BingoMode.MODE90) this.countLiveData.setValue(1);
			else this.countLiveData.setValue(0);
			CardStore cacheStore = this.modeStore;
			// This cast holds because the constructor parameter assigned to modeStore is declared
			// as CardCacheStore.
			CardCacheStore store = (CardCacheStore) cacheStore;
			// If the preferences already contain the cards key, Dismissed is set on
			// navigationEvents during construction.
			boolean contains = store.preferences.contains(store.cardsKey);
			if (contains) this.navigationEvents.setValue(Dismissed.INSTANCE);
		} catch (JSONException ex) {
			throw rethrow(ex);
		}
	}

	/**
	 * When g() is true, this emits CardSelection with currentStep and the count, where a null
	 * count becomes 0. When g() is false, step 1 posts a null error event and returns without
	 * navigating, and any other step emits a PriceEvent.
	 */
	public final void emitStep() {
		MenuEvent event;
		if (settings.g()) {
			Integer count = (Integer) this.countLiveData.getValue();
			event = new CardSelection(
				this.currentStep,
				count == null ? 0 : count
			);
		} else {
			if (this.currentStep == 1) {
				// postValue delivers on the main thread later, unlike the immediate setValue used
				// for navigation.
				errorEvents.postValue(null);
				return;
			} else {
				event = new PriceEvent(this.pendingMode);
			}
		}
		navigationEvents.setValue(event);
	}

	public final void emitProgress() {
		// When g() is false the step is forced to 1; for example, currentStep 2 with a count of 1
		// sends CardSelection(1, 1).
		int step = settings.g() ? this.currentStep : 1;
		Integer count = (Integer) this.countLiveData.getValue();
		CardSelection event = new CardSelection(
			step,
			count == null ? 0 : count
		);
		navigationEvents.setValue(event);
	}

	public final void saveEnabledFlag(boolean isEnabled) {
		SharedPreferences.Editor editor = ((SharedPreferences) settings.x).edit();
		editor.putBoolean((String) settings.w, isEnabled);
		// commit writes synchronously before the LiveData update, so observers receive a value
		// that is already stored.
		editor.commit();
		enabledLiveData.setValue(isEnabled);
	}

	// Throws a checked exception without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased, so the original exception propagates unchanged; the
		// RuntimeException return type lets callers write throw rethrow(ex).
		throw (T) thrown;
	}
}
