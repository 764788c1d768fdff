/*
 * Holds the bingo card screen's state: it draws new 75-ball or 90-ball cards, exposes them through
 * LiveData and flows, and saves them to SharedPreferences. generateCards is the main entry: it
 * reports analytics, builds encoded cards in encodeNewCards, decodes them into CardModel objects
 * and hands them to the CardList field. CardList numbers each card and refreshes completedCards on
 * every new list. Mark changes go through updateCompletion, and persistCards then rewrites the
 * saved game. The dialog helpers only send one-shot events, which the UI answers by calling back
 * into regenerateCard, clearGameCache or generateCards.
 */
package com.lanlefen.bingo.ui.cardgame;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import bingo.CardCodec;
import com.google.android.gms.internal.measurement.o3_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import bingo.BingoCard;
import bingo.BingoMode;
import bingo.BlankMarker;
import bingo.NumberState;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import kotlin.ranges.IntRange;

import app.analytics.AnalyticsAction;
import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsParam;
import app.analytics.EventReporter;

import events.Event;
import events.SingleLiveEvent;

import cells.CardModel;

import storage.CardCacheStore;
import storage.CardStore;

import templates.RowPool;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class CardGameViewModel extends ViewModel {
    public final o3_2 settings;
    public final EventReporter analytics;
    public final CardStore cardStore;
    /**
     * Backed by CardList, so every setValue renumbers the cards' order fields and recomputes
     * completedCards before observers run.
     */
    public final MutableLiveData<List<CardModel>> cards;
    /**
     * Pair of the card count and the formatted time of the last generation, shown to the user
     * after each new batch.
     */
    public final MutableLiveData<Pair<Integer, String>> generatedInfo;
    /**
     * Sent with no payload when leaving should ask first because a card is completed.
     */
    public final SingleLiveEvent<Event<Object>> cardsEvent;
    /**
     * Sent with no payload when the screen should be left without asking.
     */
    public final SingleLiveEvent<Event<Object>> clearEvent;
    public final MutableLiveData<Boolean> analyticsEnabled;
    /** Carries the card amount for the regenerate dialog. */
    public final SingleLiveEvent<Event<Object>> regenerateDialogEvent = new SingleLiveEvent<>();
    /** Carries a card's QR text to show. */
    public final SingleLiveEvent<Event<Object>> qrEvent = new SingleLiveEvent<>();
    /** One flag per card in cards: every number marked. */
    public final MutableStateFlow<List<Boolean>> completedCards = StateFlowKt.MutableStateFlow(Collections.<Boolean>emptyList());
    /**
     * Card the regenerate dialog acts on; set to -1 by checkRegenerateDialogNeeded when no card is
     * completed.
     */
    public Integer clickedCardOrder;
    public final SimpleDateFormat dateFormat;
    /**
     * True until the first generateCards call that actually builds cards; it also picks the
     * analytics source "menu" over "cards".
     */
    public boolean firstRun;
    /**
     * Last count used, reused when generateCards is called with count 0.
     */
    public int cardCount;
    public BingoMode bingoMode;
    /**
     * Stamped on each generation and written with the cards by persistCards.
     */
    public Date lastGenerated;

    public CardGameViewModel(o3_2 analyticsSettings, EventReporter eventReporter, CardCacheStore cardCacheStore) {
        Intrinsics.checkNotNullParameter(eventReporter, "analytics");
        this.settings = analyticsSettings;
        this.analytics = eventReporter;
        this.cardStore = cardCacheStore;
        this.cards = new CardList();
        this.generatedInfo = new MutableLiveData();
        this.cardsEvent = new SingleLiveEvent();
        this.clearEvent = new SingleLiveEvent();
        // Starts from settings.g(), read once at construction.
        this.analyticsEnabled = new MutableLiveData(Boolean.valueOf(analyticsSettings.g()));
        // Uses the default locale, so month names follow the device language.
        this.dateFormat = new SimpleDateFormat("MMM dd, yyyy HH:mm");
        this.firstRun = true;
        this.bingoMode = BingoMode.MODE75;
        this.lastGenerated = new Date();
    }

    /**
     * count 0 reuses cardCount and a negative mode reuses bingoMode; for example, generateCards(3,
     * 1, false) builds three 90-ball cards, because any Integer mode other than 0 selects 90-ball.
     */
    public final void generateCards(int count, int mode, boolean initial) {
        String[] encodedCards;
        // Zero is treated as "not given" rather than as a request for no cards.
        Integer requestedCount = count != 0 ? Integer.valueOf(count) : null;
        int intValue = requestedCount != null ? requestedCount : this.cardCount;
        // requestedMode stays an Integer when given, otherwise becomes the BingoMode field;
        // encodeNewCards accepts both forms.
        Object requestedMode = mode >= 0 ? Integer.valueOf(mode) : null;
        if (requestedMode == null) {
            requestedMode = this.bingoMode;
        }
        // A non-initial call always regenerates, while an initial call builds cards only on the
        // very first run, so re-entering the screen keeps the cards it has.
        if (initial && this.firstRun || !initial) {
            BingoMode bingoMode = this.bingoMode;
            // The first generation is credited to "menu" and every later one to "cards".
            String source = this.firstRun ? "menu" : "cards";
            EventReporter analytics = this.analytics;
            analytics.getClass();
            Intrinsics.checkNotNullParameter(bingoMode, "bingoMode");
            AnalyticsAction action = AnalyticsAction.GENERATE_CARDS;
            Pair[] p = new Pair[]{
                    new Pair(AnalyticsParam.MODE, bingoMode == BingoMode.MODE75 ? "75" : "90"),
                    new Pair(AnalyticsParam.CARDS, String.valueOf(intValue)),
                    new Pair(AnalyticsParam.SOURCE, source)
            };

            analytics.reportEventWithProps(action, p);
            this.analytics.reportEvent(AnalyticsEvent.GENERATED_CARDS);

            // Cleared before generating, so a second initial call skips the block.
            this.firstRun = false;
            this.cardCount = intValue;
            // Also switches bingoMode to the mode it generates, which later calls with a negative
            // mode then reuse.
            encodedCards = encodeNewCards(intValue, requestedMode);

            // card parse
            ArrayList cardModelList = new ArrayList(encodedCards.length);
            // Cards are built as encoded strings and decoded back, so they take the same form as
            // the cards persistCards saves.
            Iterator cardIterator = ArraysKt.toList(encodedCards).iterator();
            while (cardIterator.hasNext()) {
                String cellValue = (String) cardIterator.next();
                ArrayList cells2 = new ArrayList();
                // Each decoded card starts with an empty, mutable marks list.
                BingoCard card = CardCodec.decode(cellValue);
                cardModelList.add(new CardModel(card, cells2));
            }
            CardModel[] cardModels = (CardModel[]) cardModelList.toArray(new CardModel[0]);
            // Goes through CardList.setValue, which assigns order 0..n-1 and resets completedCards
            // to all false for the fresh cards.
            this.cards.setValue(ArraysKt.toList(cardModels));
            this.lastGenerated = new Date();
            // For example, three cards yield the pair (3, the current time formatted as "MMM dd,
            // yyyy HH:mm").
            this.generatedInfo.setValue(new Pair(intValue, this.dateFormat.format(this.lastGenerated)));
            persistCards(ArraysKt.toList(cardModels));
        }
        // A non-initial call also sends clearEvent when settings.g() is false; initial calls never
        // do.
        if (!initial && !this.settings.g()) {
            this.clearEvent.send(null);
        }
    }

    /**
     * Replaces the whole saved card set and date in one editor, so the stored game always matches
     * the given list.
     */
    public final void persistCards(List list) {
        Date date = this.lastGenerated;
        CardCacheStore cacheStore = (CardCacheStore) this.cardStore;
        cacheStore.getClass();
        Intrinsics.checkNotNullParameter(date, "date");

        // Each entry is "index:encoded card:marks joined by commas"; for example, the second card
        // with marks 5 and 12 becomes "1:<encoded card>:5,12".
        ArrayList cardModelList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        int index = 0;
        for (Object item : list) {
            int nextIndex = index + 1;
            // Guards the running index against int overflow, as the Kotlin indexed loops do.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            CardModel card = (CardModel) item;
            // The index prefix matters because a string set is unordered and drops duplicates, so
            // without it two identical cards would collapse and order would be lost.
            cardModelList.add(index + ":" + card.card.encode() + ":" + CollectionsKt.joinToString(card.marks, ",", "", "", -1, "...", null));
            index = nextIndex;
        }
        // Converts to a set only for putStringSet; the prefixes keep every entry distinct.
        Set set = CollectionsKt.toSet(cardModelList);

        SharedPreferences.Editor edit = cacheStore.preferences.edit();
        edit.putStringSet(cacheStore.cardsKey, set);
        edit.putLong(cacheStore.dateKey, date.getTime());
        // apply() writes asynchronously, so a read right after may still see the old values in
        // storage, but not in the in-memory preferences.
        edit.apply();
    }

    /** After a mark change on a card: stamps its end time once all its numbers are marked, refreshes completedCards and saves the marks. */
    public final void updateCompletion(int order) {
        // Expects cards to have been generated and order to lie within the list, or the lookup
        // fails.
        List<CardModel> list = this.cards.getValue();
        CardModel card = list.get(order);
        // Overwrites endTimestamp on every call while the card is complete, not only on the first.
        if (card.isComplete()) card.endTimestamp = System.currentTimeMillis();
        // Updates only completedCards; the cards LiveData keeps the same list and does not notify
        // its observers.
        refreshCompletion(list);
        persistCards(list);
    }

    /** Replaces one card with a new one of the current mode, marks empty. */
    public final void regenerateCard(int order) {
        // A copy is set so CardList.setValue sees a new list and renumbers the cards.
        ArrayList<CardModel> list = new ArrayList<>(this.cards.getValue());
        // Passing the BingoMode field keeps the current mode; cardCount and lastGenerated are left
        // as they are.
        list.set(order, new CardModel(CardCodec.decode(encodeNewCards(1, this.bingoMode)[0]), new ArrayList<>()));
        this.cards.setValue(list);
        persistCards(list);
    }

    /** Leaving asks first (cardsEvent) while a card is completed, else leaves at once (clearEvent). */
    public final void checkExitDialogNeeded() {
        if (this.completedCards.getValue().contains(Boolean.TRUE)) this.cardsEvent.send(null);
        else this.clearEvent.send(null);
    }

    /** From the refresh button: asks whether to regenerate all cards or only the first completed one. */
    public final void checkRegenerateDialogNeeded() {
        // indexOf yields -1 when no card is completed, so the dialog then has no single card to
        // replace.
        this.clickedCardOrder = this.completedCards.getValue().indexOf(Boolean.TRUE);
        this.regenerateDialogEvent.send(this.cardCount);
    }

    /** Asks whether to regenerate all cards or only the clicked one. */
    public final void checkRegenerateCardDialogNeeded() {
        // Unlike checkRegenerateDialogNeeded, leaves clickedCardOrder as already set.
        this.regenerateDialogEvent.send(this.cardCount);
    }

    /** Adds "start ms:end ms:card count" to the score records, which outlive the game cache. */
    public final void addNewGameToBingoScore(int cardCount, long endTimestamp, Date started) {
        CardCacheStore store = (CardCacheStore) this.cardStore;
        // Copied first because the set returned by getStringSet must not be modified in place.
        Set<String> scores = new HashSet<>(store.preferences.getStringSet(store.scoreKey, Collections.<String>emptySet()));
        // For example, a game started at 1000 ms, ended at 5000 ms with 3 cards, is stored as
        // "1000:5000:3"; an identical record would merge with the existing one.
        scores.add(started.getTime() + ":" + endTimestamp + ":" + cardCount);
        store.preferences.edit().putStringSet(store.scoreKey, scores).apply();
    }

    /** Forgets the saved game and leaves the screen. */
    public final void clearGameCache() {
        CardCacheStore store = (CardCacheStore) this.cardStore;
        // Removes only the cards and date keys, so score records under scoreKey survive.
        store.preferences.edit().remove(store.cardsKey).remove(store.dateKey).apply();
        this.clearEvent.send(null);
    }

    /**
     * Flags follow list order, so completedCards index i matches card order i.
     */
    private void refreshCompletion(List<CardModel> list) {
        ArrayList<Boolean> flags = new ArrayList<>();
        for (CardModel card : list) flags.add(card.isComplete());
        this.completedCards.setValue(flags);
    }

    /** Card list that stamps each card's order with its position and refreshes completedCards on every new list. */
    private final class CardList extends MutableLiveData<List<CardModel>> {
        @Override
        public void setValue(List<CardModel> list) {
            // Positions are stamped before publishing, so a card's order always equals its index
            // in the current list.
            for (int i = 0; i < list.size(); i++) list.get(i).order = i;
            // Runs before super.setValue, so completedCards already matches when observers of
            // cards react.
            refreshCompletion(list);
            super.setValue(list);
        }
    }

    /** Draws count new cards of the requested mode (0 or MODE75: 75-ball, else 90-ball) and encodes them. */
    private String[] encodeNewCards(int intValue, Object requestedMode) {
        String[] encodedCards;
        // Integer 0 or MODE75 selects 75-ball; every other value, including MODE90, falls to the
        // 90-ball branch.
        if ((requestedMode instanceof Integer && ((Number) requestedMode).intValue() == 0) || requestedMode == BingoMode.MODE75) {
            // 75 Bingo Mode
            this.bingoMode = BingoMode.MODE75;
            ArrayList cardList = new ArrayList();
            List columnRanges = CollectionsKt.listOf(new List[]{CollectionsKt.toList(new IntRange(1, 15)),
                    CollectionsKt.toList(new IntRange(16, 30)), CollectionsKt.toList(new IntRange(31, 45)), CollectionsKt.toList(new IntRange(46, 60)),
                    CollectionsKt.toList(new IntRange(61, 75))});
            for (int c = 0; c < intValue; c++) {
                ArrayList cells = new ArrayList();
                for (int col = 0; col < 5; col++) {
                    // Column col draws from 1-15, 16-30, 31-45, 46-60 or 61-75; shuffling and
                    // taking five gives distinct, unsorted numbers.
                    List shuffled = CollectionsKt.toMutableList((Iterable) columnRanges.get(col));
                    Collections.shuffle(shuffled);
                    // cells is column-major: entries 0-4 belong to column 0, 5-9 to column 1, and
                    // so on.
                    cells.addAll(shuffled.subList(0, 5));
                }
                // The 5x5 grid starts as blanks; every cell is then filled, so no blank remains.
                ArrayList grid = new ArrayList(5);
                for (int row = 0; row < 5; row++) {
                    ArrayList gridRow = new ArrayList(5);
                    for (int cell = 0; cell < 5; cell++) {
                        gridRow.add(BlankMarker.INSTANCE);
                    }
                    grid.add(gridRow);
                }
                BingoCard card = new BingoCard(BingoMode.MODE75, grid);
                for (int col = 0; col < 5; col++) {
                    for (int row = 0; row < 5; row++) {
                        // Index row + col*5 reads the column-major list, so cells[7] becomes row 2
                        // of column 1, a number from 16-30.
                        card.grid.get(row).set(col, new NumberState(((Number) cells.get(row + (col * 5))).intValue()));
                    }
                }
                cardList.add(card);
            }
            ArrayList mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(cardList, 10));
            for (Object item : cardList) mapped.add(((BingoCard) item).encode());
            encodedCards = (String[]) mapped.toArray(new String[0]);
        } else {
            // 90 Bingo Mode
            this.bingoMode = BingoMode.MODE90;
            // Two template pools; a card picks one pool at random, then one template in it, so
            // each template's chance depends on its pool's size.
            RowPool[] pools = new RowPool[]{
                    new RowPool(CollectionsKt.listOf(new String[]{"001110011100101011100110011", "101110001010110001011110101",
                            "010101110011001110001110101", "110101011110001101110001010", "101010101010110001110011101", "101001110011101010011100110",
                            "011001110011101110001100110", "001011100110011100101011110"})),
                    new RowPool(CollectionsKt.listOf(new String[]{"100010101011010101011110101", "100101010011101010101011110", "100101011010101011100011110",
                            "011100011101110010101011100", "011101110011100101011010100", "110100011010101011010101101", "101011010101101010011100110",
                            "110101011110001101110010001", "100110001011100011101110011", "001100110001011110101011110"}))
            };
            List columnRanges = CollectionsKt.listOf(new List[]{CollectionsKt.toList(new IntRange(1, 9)), CollectionsKt.toList(new IntRange(10, 19)),
                    CollectionsKt.toList(new IntRange(20, 29)), CollectionsKt.toList(new IntRange(30, 39)), CollectionsKt.toList(new IntRange(40, 49)),
                    CollectionsKt.toList(new IntRange(50, 59)), CollectionsKt.toList(new IntRange(60, 69)), CollectionsKt.toList(new IntRange(70, 79)),
                    CollectionsKt.toList(new IntRange(80, 90))});
            ArrayList cardList2 = new ArrayList();
            for (int c = 0; c < intValue; c++) {
                Random rnd = Random.Default;
                Intrinsics.checkNotNullParameter(rnd, "random");
                // Both random draws use the same Random.Default.
                Collection templateRows = pools[rnd.nextInt(2)].rows;
                Intrinsics.checkNotNullParameter(templateRows, "<this>");
                if (templateRows.isEmpty()) {
                    throw new NoSuchElementException("Collection is empty.");
                }
                // pick lies in 0..size-1, so the positional lookup below always finds an element
                // for a non-empty collection.
                int pick = rnd.nextInt(templateRows.size());
                Object template;
                if (templateRows instanceof List) {
                    template = ((List) templateRows).get(pick);
                } else {
                    template = null;
                    boolean found = false;
                    if (pick >= 0) {
                        int position = 0;
                        for (Object candidate : templateRows) {
                            if (pick == position++) {
                                template = candidate;
                                found = true;
                                break;
                            }
                        }
                    }
                    if (!found) {
                        throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + pick + ".");
                    }
                }
                CharSequence mask = (CharSequence) template;
                ArrayList digitMask = new ArrayList(mask.length());
                for (int ci = 0; ci < mask.length(); ci++) {
                    // Each character must be a decimal digit, or parseInt throws.
                    digitMask.add(Integer.parseInt(String.valueOf(mask.charAt(ci))));
                }
                // the template holds 9 columns of 3 digits; 1 marks a cell that gets a number
                List maskRows = CollectionsKt.chunked(digitMask, 3);
                ArrayList grid = new ArrayList(3);
                for (int row = 0; row < 3; row++) {
                    ArrayList gridRow = new ArrayList(9);
                    for (int cell = 0; cell < 9; cell++) {
                        gridRow.add(BlankMarker.INSTANCE);
                    }
                    grid.add(gridRow);
                }
                BingoCard card = new BingoCard(BingoMode.MODE90, grid);
                // index is the column, 0-8, and also selects that column's mask group and range.
                Iterator iterator = columnRanges.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // Ranges differ in size: 1-9 has nine numbers, 80-90 has eleven, and the
                    // others ten.
                    List colRange = CollectionsKt.toMutableList((Iterable) item);
                    Collections.shuffle(colRange);
                    // Three distinct numbers are drawn for each column, whatever the mask leaves
                    // blank.
                    Collection chosen = colRange.subList(0, 3);
                    List picks;
                    if (chosen.size() <= 1) {
                        picks = CollectionsKt.toList(chosen);
                    } else {
                        // Sorting places the numbers ascending from top to bottom in each column.
                        Comparable[] sortedPicks = (Comparable[]) chosen.toArray(new Comparable[0]);
                        if (sortedPicks.length > 1) {
                            Arrays.sort(sortedPicks);
                        }
                        picks = ArraysKt.asList(sortedPicks);
                    }
                    int rIndex = 0;
                    Iterator rIterator = picks.iterator();
                    while (rIterator.hasNext()) {
                        Object rItem = rIterator.next();
                        int nextRIndex = rIndex + 1;
                        if (rIndex < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        int val = ((Number) rItem).intValue();
                        // For example, column 2 drawing 27, 21, 24 sorts to 21, 24, 27; with mask
                        // group "101" the rows get 21, blank and 27, so the drawn 24 is dropped.
                        int inc = ((Number) ((List) maskRows.get(index)).get(rIndex)).intValue();
                        List listRow = card.grid.get(rIndex);
                        // A 0 in the mask leaves a blank even though a number was drawn for that
                        // cell.
                        if (inc == 0) {
                            listRow.set(index, BlankMarker.INSTANCE);
                        } else {
                            listRow.set(index, new NumberState(val));
                        }
                        rIndex = nextRIndex;
                    }
                    index = nextIndex;
                }
                cardList2.add(card);
            }
            ArrayList mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(cardList2, 10));
            for (Object item2 : cardList2) mapped.add(((BingoCard) item2).encode());
            encodedCards = (String[]) mapped.toArray(new String[0]);
        }
        // Each string is in the form that CardCodec.decode reads back.
        return encodedCards;
    }
}
