/*
 * Handles fragment results for CardGameFragment, with the constructor index choosing how the
 * request key and result are read. Index 0 saves the current cards through the view model. Index 1
 * wipes the CardCacheStore preferences and returns to menuFragment when the result asks to exit.
 * Every other index reads cardRegenerateOption to either regenerate cards from the fragment's
 * arguments or reuse the current cards with their marks cleared.
 */
package ui.cardgame.callbacks

import app.analytics.AnalyticsAction
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.lanlefen.bingo.ui.cardgame.CardGameFragment
import com.sytadex.bingocards.R
import bingo.BingoMode
import storage.CardCacheStore

class CardGameResultListener(
    val fragment: CardGameFragment,
    val index: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (index) {
            0 -> {
                val requestKey = p1 as Number
                val result = p2 as List<*>
                val viewModel = fragment.viewModel
                // Nothing is saved when cards holds null.
                viewModel.cards.value?.run { viewModel.persistCards(this) }
            }
            1 -> {
                val requestKey = p1 as String
                val result = p2 as Bundle
                if (result.getBoolean("exit", false)) {
                    val editor = (fragment.viewModel.cardStore as CardCacheStore).preferences.edit()
                    editor.clear()
                    editor.apply()
                    val navController = fragment.findNavController()
                    // With inclusive false, menuFragment stays on the stack and only the screens
                    // above it are popped.
                    navController.popBackStack(R.id.menuFragment, false, false)
                }
            }
            else -> {
                val requestKey = p1 as String
                val result = p2 as Bundle
                // A missing key yields -1, which does nothing, just as any value other than 0 or 1
                // does.
                when (result.getInt("cardRegenerateOption", -1)) {
                    0 -> fragment.viewModel.generateCards(fragment.args.cardCount, fragment.args.mode, false)
                    1 -> fragment.viewModel.run {
                        val mode = bingoMode
                        val cardsQty = cards.value?.size ?: 0
                        analytics.reportEventWithProps(
                            AnalyticsAction.CLEAR_CARDS,
                            Pair(AnalyticsParam.MODE, if (mode == BingoMode.MODE75) "75" else "90"),
                            Pair(AnalyticsParam.CARDS, cardsQty.toString())
                        )
                        analytics.reportEvent(AnalyticsEvent.REUSED_CARDS)
                        cards.value?.let {
                            // Marks are cleared in place before the same list is handed back to
                            // cards.
                            for (cardModel in it) cardModel.marks.clear()
                            // Setting the same list back lets the observers of cards run again on
                            // the cleared marks.
                            cards.setValue(it)
                        }
                        cards.value?.let { persistCards(it) }
                        if (!settings.g()) clearEvent.send(null)
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
