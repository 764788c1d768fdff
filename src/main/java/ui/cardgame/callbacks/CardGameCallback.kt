/*
 * Runs one of several reactions of CardGameFragment to an untyped value, with the index given at
 * construction fixing which branch every call takes. Each branch casts p1 to the type it expects,
 * so a caller must pair each index with the right value type or get a ClassCastException.
 * Depending on the branch, it reports QR analytics and sends a card's QR content to qrEvent,
 * navigates to the completed-cards dialog or the QR screen, replaces the card adapter's list, sets
 * the cardsText label, shows a loading dialog before an interstitial ad, or switches the layout
 * for premium.
 */
package ui.cardgame.callbacks

import app.analytics.AnalyticsAction
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import cells.CardModel
import com.lanlefen.bingo.ui.cardgame.CardGameFragment
import com.sytadex.bingocards.R
import bingo.BingoMode

class CardGameCallback(
    val fragment: CardGameFragment,
    val index: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Any index outside 0 to 5 falls into the premium branch, so an index of 6 and an index of
        // -1 behave alike.
        when (index) {
            0 -> {
                val mRes = (p1 as Number).toInt()
                val viewModel = fragment.viewModel
                viewModel.run {
                    val mode = bingoMode
                    // A null cards value counts as 0 cards, and any mode other than MODE75 is
                    // reported as "90".
                    val cardsQty = cards.value?.size ?: 0
                    analytics.reportEvent(AnalyticsEvent.QRS_SHOWN)
                    analytics.reportEventWithProps(
                        AnalyticsAction.SHOW_QR,
                        Pair(AnalyticsParam.MODE, if (mode == BingoMode.MODE75) "75" else "90"),
                        Pair(AnalyticsParam.CARDS, cardsQty.toString())
                    )
                    // p1 selects a card in cards; nothing reaches qrEvent when the
                    // cards, that card or its QR code is null.
                    cards.value?.get(mRes)?.card?.qrContent()?.run {
                        qrEvent.send(this)
                    }
                }
            }
            1 -> {
                val callback = p1 as OnBackPressedCallback
                fragment.findNavController().navigate(R.id.action_cardGameFragment_to_completedCardsDialog)
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val regeneratingResult = p1 as List<CardModel>?
                fragment.cardAdapter?.run {
                    val items = currentList.toMutableList(); items.clear()
                    // The List cast lets null through, so a null p1 throws here at the !! rather
                    // than at the cast.
                    items.addAll(regeneratingResult!!)
                    // notify the adapter's observers that the items changed
                    submitList(items)
                }
            }
            3 -> {
                val (qty, card) = p1 as Pair<*, *>
                // qty chooses the plural form and is also the first format argument, with card as
                // the second.
                fragment.binding.cardsText.text = fragment.resources.getQuantityString(
                    R.plurals.card_generated,
                    (qty as Number).toInt(),
                    qty,
                    card
                )
            }
            4 -> {
                // A null p1 becomes an empty string, so the QR screen still receives a qr_code
                // entry.
                val code = p1 as String? ?: ""
                val arguments = HashMap<String, Any?>()
                arguments["qr_code"] = code
                val navController = fragment.findNavController()
                try {
                    val bundle = Bundle()
                    if (arguments.containsKey("qr_code")) {
                        bundle.putString("qr_code", arguments["qr_code"] as String?)
                    }
                    navController.navigate(R.id.action_show_qr, bundle)
                } catch (e: Exception) {
                    // navigation errors are ignored
                }
            }
            5 -> {
                val showAd = p1 as Unit
                app.qrdialog.LoadingDialog().show(fragment.childFragmentManager, "loading")
                fragment.adHelper.show(fragment.requireActivity(), fragment.getString(R.string.interstitial_unit_id))
            }
            else -> {
                val isPremium = p1 as Boolean
                // False leaves both views as they are, so this branch only ever switches them one
                // way.
                if (isPremium) {
                    fragment.binding.cardsText.visibility = View.VISIBLE
                    fragment.binding.adView.visibility = View.GONE
                }
            }
        }
    }
}
