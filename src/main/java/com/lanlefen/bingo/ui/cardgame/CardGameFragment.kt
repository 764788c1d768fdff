/*
 * Runs the bingo game screen. On creation it either rebuilds the view model's state from cards
 * saved in shared preferences or has the view model generate a fresh set. It then builds a
 * CardAdapter whose two callbacks send completion and regeneration requests back to the view
 * model. The view model holds the game state, and the fragment observes its LiveData for the card
 * list, the header text and one-shot events that open dialogs or leave the screen. Choices made in
 * dialogs come back through the "exitDialog" and "cardRegenerateDialog" fragment results.
 */
package com.lanlefen.bingo.ui.cardgame

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import bingo.CardCodec
import com.sytadex.bingocards.R
import com.sytadex.bingocards.databinding.CardGameLayoutBinding
import dagger.hilt.android.AndroidEntryPoint
import ads.AdHelper
import analytics.AnalyticsManager
import analytics.EventKeys
import analytics.EventParams
import bingo.BingoMode
import cardgame.CardAdapter
import cardgame.CardGameArgs
import cells.CardModel
import storage.CardCacheStore
import java.util.Date
import javax.inject.Inject

@AndroidEntryPoint
class CardGameFragment: app.inject.EntryPointFragment() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    val viewModel: CardGameViewModel by viewModels()
    val args: CardGameArgs by navArgs()

    /**
     * Created in onCreate, which runs before onCreateView attaches it to the RecyclerView.
     */
    var cardAdapter: CardAdapter? = null

    lateinit var binding: CardGameLayoutBinding

    lateinit var adHelper: AdHelper

    /**
     * Replaced on each resume, so only the latest callback stays registered.
     */
    private var backCallback: OnBackPressedCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Whenever the helper calls its listener, the screen navigates up; the helper is loaded
        // again on every resume.
        adHelper = AdHelper(requireContext()).apply {
            listener = {
                findNavController().navigateUp()
            }
        }

        // With isRestored set, the state is read back from preferences instead of being generated,
        // and cardStore must be a CardCacheStore or the cast throws ClassCastException.
        if(args.isRestored) {
            viewModel.run {
                val store = cardStore as CardCacheStore
                // Each saved entry has the form "order:card:numbers", the numbers being comma-separated
                val storedCards = store.preferences.getStringSet(store.cardsKey, emptySet())
                    ?.map { entry ->
                        val cardData = entry.split(":")[1]
                        // An entry with fewer than three colon-separated parts throws
                        // IndexOutOfBoundsException here.
                        val markedData = entry.split(":")[2]
                        val card = CardCodec.decode(cardData)
                        val order = entry.split(":")[0]
                        // An empty numbers part gives an empty list, because splitting it would
                        // yield one blank item that toInt rejects.
                        val markedNumbers = markedData.takeIf { it.isNotEmpty() }
                            ?.split(",")
                            ?.map { it.toInt() }
                            ?.toMutableList()
                            ?: ArrayList<Int>()
                        // The order stays as text until sortedBy parses it, so "10" sorts after
                        // "2" rather than before it.
                        order to CardModel(card, markedNumbers)
                    }
                    ?.sortedBy { it.first.toInt() }
                    ?.map { it.second }
                    ?: emptyList()
                // If no date was saved, the current time is used as the generation date.
                val timestamp = store.preferences.getLong(store.dateKey, Date().time)
                val date = Date(timestamp)

                cards.value = storedCards
                lastGenerated = date
                cardCount = storedCards.size
                // The mode comes from the last card after sorting; with no stored cards it falls
                // back to MODE75.
                bingoMode = storedCards.lastOrNull()?.card?.mode ?: BingoMode.MODE75
                // For example, three restored cards give the pair (3, formatted date), which the
                // generatedInfo observer turns into the header text.
                generatedInfo.value = storedCards.size to dateFormat.format(date)
            }
        }
        else {
            // The third argument is true only here; every later generateCards call in this
            // fragment passes false.
            viewModel.generateCards(args.cardCount, args.mode, true)
        }

        val orientation = resources.configuration.orientation
        val mode = args.mode

        // The alternate item layout is used only in landscape with mode 0; every other combination
        // uses the default layout.
        val cellId = if(orientation == Configuration.ORIENTATION_LANDSCAPE && mode == 0) {
            R.layout.card_item_layout
        }
        else {
            R.layout.card_item_default_layout
        }

        cardAdapter = CardAdapter(cellId, ::onGoHomeWarningListener, ::onRegenerateCardListener)

        setFragmentResultListener("exitDialog") { _, bundle ->
            when(bundle.getInt(EXIT_DIALOG_OPTION_KEY)) {
                // Keep opens the completed-cards dialog, discard pops back to menuFragment while
                // leaving it on the stack, and other values do nothing.
                EXIT_DIALOG_KEEP -> findNavController().navigate(CardGameFragmentDirections.actionCardGameFragmentToCompletedCardsDialog())
                EXIT_DIALOG_DISCARD -> findNavController().popBackStack(R.id.menuFragment, false)
            }
        }

        setFragmentResultListener("cardRegenerateDialog") { _, bundle ->
            when(bundle.getInt("cardRegenerateOption")) {
                // Option 0 regenerates the whole set, 1 regenerates only the clicked card, and 2
                // (cancel) does nothing.
                0 -> viewModel.generateCards(args.cardCount, args.mode, false)
                // clickedCardOrder is set before this dialog can be shown: by onRegenerateCardListener,
                // or to the first completed card by the refresh button.
                1 -> viewModel.regenerateCard(viewModel.clickedCardOrder!!)
                2 -> {}
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{

        binding = CardGameLayoutBinding.inflate(inflater, container, false)

        // The close button and the back callback both go through the same exit check.
        binding.ivClose.setOnClickListener { viewModel.checkExitDialogNeeded() }

        binding.ivRefresh.setOnClickListener {
            // Counts the true completion flags; when no card is complete, the set is regenerated
            // without asking.
            if(viewModel.completedCards.value.count { it } > 0) {
                viewModel.checkRegenerateDialogNeeded()
            }
            else {
                viewModel.generateCards(args.cardCount, args.mode, false)
            }
        }

        binding.recyclerView.adapter = cardAdapter

        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)
        // A failed ad load is reported with the mediation adapter class name, the error message
        // and the error code.
        binding.adView.adListener = object: AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                analyticsManager.reportEvent(
                    EventKeys.CARD_GAME_AD_LOAD_FAIL_EVENT_KEY, bundleOf(
                        EventKeys.CARD_GAME_AD_LOAD_ERROR_KEY.value to error.responseInfo?.mediationAdapterClassName,
                        EventKeys.CARD_GAME_AD_LOAD_ERROR_MESSAGE_KEY.value to error.message,
                        EventKeys.CARD_GAME_AD_LOAD_ERROR_CODE_KEY.value to error.code
                    ))
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        if(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        }

        // The previous resume's callback is removed, so one stays registered.
        backCallback?.remove()
        // Tied to this fragment's lifecycle, the callback sends back presses to the same exit
        // check as the close button.
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(this, true) {
            viewModel.checkExitDialogNeeded()
        }

        adHelper.load(getString(R.string.interstitial_unit_id))

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // A sorted copy is submitted, so the adapter always receives the cards in order.
        viewModel.cards.observe(viewLifecycleOwner) { cards ->
            cardAdapter?.submitList(cards.sortedBy { it.order }.toList())
        }

        viewModel.generatedInfo.observe(viewLifecycleOwner) { (cardCount, creationDate) ->
            binding.tvDateCreation.text = resources.getString(R.string.bingo_cards_generated_message, cardCount, creationDate)
        }

        // getContentIfNotHandled lets each event navigate only once, even when observers are
        // attached again after the view is recreated.
        viewModel.cardsEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                findNavController().navigate(CardGameFragmentDirections.actionCardGameFragmentToCompletedCardsDialog())
            }

        }

        viewModel.regenerateDialogEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // The card count is passed so the dialog can choose singular or plural wording.
                findNavController().navigate(CardGameFragmentDirections.actionCardGameFragmentToCardRegenerateDialog(viewModel.cardCount))
            }
        }

        viewModel.clearEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                findNavController().navigateUp()
            }
        }

        viewModel.analyticsEnabled.observe(viewLifecycleOwner) { enabled ->
            val gameBundle = bundleOf(
                EventParams.ANALYTICS_EVENT_PARAM_GAME_MODE.value to viewModel.bingoMode.toString(),
                EventParams.ANALYTICS_EVENT_PARAM_CARD_NUMBER.value to viewModel.cardCount,
                EventParams.ANALYTICS_PARAM_TIMESTAMP_KEY.value to Date().time
            )

            // Collection is enabled and the open event is reported only when analytics are
            // allowed; otherwise collection is turned off.
            if(enabled) {
                analyticsManager.also { manager ->
                    manager.userAllowsAnalyticsCollection()
                    manager.reportEvent(EventKeys.CARD_GAME_OPEN_EVENT_KEY, gameBundle)
                }
            }
            else {
                analyticsManager.userDeniesAnalyticsCollection()
            }
        }
    }

    private fun onGoHomeWarningListener(bingoCard: CardModel) {
        viewModel.updateCompletion(bingoCard.order)
        // Once every card is complete, for example 3 of 3, the game is recorded and the cache is
        // cleared.
        if(viewModel.completedCards.value.count { it } == viewModel.cardCount) { newGame(bingoCard) }
    }

    private fun onRegenerateCardListener(bingoCard: CardModel) {
        viewModel.updateCompletion(bingoCard.order)
        viewModel.clickedCardOrder = bingoCard.order
        // With a single card there is nothing to pick between, so the whole set is regenerated
        // without a dialog.
        if(viewModel.cardCount > 1) {
            viewModel.checkRegenerateCardDialogNeeded()
        }
        else {
            viewModel.generateCards(args.cardCount, args.mode, false)
        }
    }

    private fun newGame(bingoCard: CardModel) {
        // Assumes lastGenerated was set by generation or by the restore path in onCreate.
        viewModel.addNewGameToBingoScore(viewModel.cardCount, bingoCard.endTimestamp, viewModel.lastGenerated!!)
        // Runs after the score is recorded, because the score reads cardCount and lastGenerated
        // from the current game.
        viewModel.clearGameCache()
    }

}
