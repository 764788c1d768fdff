/*
 * Drives the bingo menu screen: it binds the menu layout to MenuViewModel, wires the tap areas to
 * click listeners, reacts to the view model's navigation and error events, and ties in-app
 * purchase state to an interstitial ad helper. onCreate sets up the ad helper and the card limit
 * dialog result listener before any view exists, then starts silent purchase restores. binding is
 * only usable after onCreateView. Each restore stores its restoring flag and source for the
 * purchase handler, and refreshState dismisses the shared loading dialog on failure. printCards
 * prints a raw card sheet chosen by the count mode and reports it.
 */
package com.lanlefen.bingo.ui.menu

import android.content.Context
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsAction
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import app.analytics.EventReporter
import app.bridge.ObserverAdapter
import app.menu.HiltFragmentBase
import app.menu.MenuClickListener
import app.menu.binding.MenuBindingBase
import com.lanlefen.bingo.BingoActivity
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getProductsWith
import com.revenuecat.purchases.restorePurchasesWith
import com.sytadex.bingocards.R
import ads.AdHelper
import bingo.BingoMode
import javax.inject.Inject

class MenuFragment : HiltFragmentBase() {

    /**
     * Scoped to this fragment by viewModels().
     */
    val viewModel: MenuViewModel by viewModels()
    @Inject
    lateinit var analytics: EventReporter
    private lateinit var binding: MenuBindingBase
    private lateinit var adHelper: AdHelper
    /**
     * Overwritten by each successful restore with that call's source.
     */
    @JvmField var purchaseSource = ""
    val purchaseId = "pro_licence"
    /**
     * Set alongside purchaseSource by each successful restore; the parameter of restorePurchases
     * shadows it, hence this.restoring there.
     */
    var restoring = false
    /**
     * One dialog shared by every restore that shows progress.
     */
    val loadingDialog = app.qrdialog.LoadingDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After an interstitial (or at once without one) the ad helper starts a game within the
        // free limit, posted so that a dismissed card limit dialog has left the back stack.
        adHelper = AdHelper(requireContext()).apply { listener = { view?.post { viewModel.emitProgress() } } }
        // A result from the card limit dialog plays, buys or restores, by the option picked.
        setFragmentResultListener("cardLimitDialog") { key, bundle -> app.menu.MenuFragmentBiLambda(0, this).invoke(key, bundle) }
        // Silent restore: no progress dialog and, with no source, no analytics event.
        restorePurchases(false, showProgress = false)
        // Once the licence product lookup returns, its price goes to the card limit dialog and a
        // second silent restore runs.
        Purchases.sharedInstance.getProductsWith(listOf(purchaseId), { }, { p -> p.firstOrNull()?.price?.let(app.menu.MenuFragmentLambda(this, 0)); restorePurchases(false, showProgress = false) })
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        // Fragment's own layout inflater, created on first use
        val view = layoutInflater.inflate(R.layout.menu_layout, group, false)
        // Binds the already inflated view to get the generated binding type.
        binding = androidx.databinding.DataBindingUtil.bind(view) as MenuBindingBase
        val root = binding.root
        // The view's lifecycle, so bound LiveData stops updating once the view is destroyed even
        // if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.menuButton.setOnClickListener(MenuClickListener(this, 0))
        binding.menuButton.setOnClickListener(MenuClickListener(this, 1))
        binding.bingoCallerLayout.setOnClickListener(MenuClickListener(this, 2))
        binding.countLayout.setOnClickListener(MenuClickListener(this, 3))
        binding.actionsLayout.setOnClickListener(MenuClickListener(this, 4))
        binding.shareLayout.setOnClickListener(MenuClickListener(this, 5))
        return root
    }

    override fun onResume() {
        super.onResume()
        // The interstitial is reloaded on every resume.
        adHelper.load(getString(R.string.interstitial_unit_id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Navigation events open the game or the card limit dialog; error events show the
        // interstitial.
        viewModel.navigationEvents.observe(viewLifecycleOwner, ObserverAdapter(2, app.menu.MenuFragmentLambda(this, 1)))
        viewModel.errorEvents.observe(viewLifecycleOwner, ObserverAdapter(2, app.menu.MenuFragmentLambda(this, 2)))
    }

    /**
     * Does nothing while the fragment has no activity.
     */
    fun showInterstitial() { activity?.let { adHelper.show(it, getString(R.string.interstitial_unit_id)) } }

    fun printCards() {
        val bingoActivity = activity as BingoActivity
        // The count value indexes BingoMode values; null counts as 0.
        val mode = BingoMode.values()[viewModel.countLiveData.value ?: 0]
        val printManager = bingoActivity.getSystemService(Context.PRINT_SERVICE) as PrintManager
        // MODE90 prints the 90-ball sheet, and any other mode prints the 75-ball one.
        val printerAdapter = StreamPrintAdapter(bingoActivity.resources.openRawResource(if (mode === BingoMode.MODE90) R.raw.bingo_cards90 else R.raw.bingo_cards75))
        printManager.print("Bingo", printerAdapter, PrintAttributes.Builder().build())
        val it = viewModel.countLiveData.value ?: 0
        // Count 0 is reported as "75" and any other value as "90"; e.g. count 1 gives "90".
        val cardsNr = if(it == 0) "75" else "90"
        viewModel.analytics.reportEventWithProps(AnalyticsAction.PRINT_CARDS, AnalyticsParam.MODE to cardsNr)
        viewModel.analytics.reportEvent(AnalyticsEvent.PRINTED_CARDS)
    }

    fun restorePurchases(restoring: Boolean, source: String = "", showProgress: Boolean = true) {
        // The start event is reported only when a source is named.
        if (source.isNotEmpty()) { analytics.reportEventWithProps(AnalyticsAction.RESTORE_START, AnalyticsParam.SOURCE to source) }
        if (showProgress) { loadingDialog.show(childFragmentManager, "loading") }
        // On error only the loading dialog is dismissed; on success the flags are stored before
        // the handler receives the customer info.
        Purchases.sharedInstance.restorePurchasesWith({ refreshState() }, { this.restoring = restoring; purchaseSource = source; app.menu.PurchasedSkusHandler(this, source, restoring).invoke(it) })
    }

    fun checkProLicence() {
        val context = requireActivity()
        // Failure toasts the error text; success starts a visible restore flagged as restoring.
        Purchases.sharedInstance.getProductsWith(listOf(purchaseId), { e -> Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show() }, { restorePurchases(true) })
    }

    /**
     * The isAdded check skips dialogs that were never shown, and state loss is allowed because the
     * callback may arrive after state is saved.
     */
    fun refreshState() { if (loadingDialog.isAdded) loadingDialog.dismissAllowingStateLoss() }
}
