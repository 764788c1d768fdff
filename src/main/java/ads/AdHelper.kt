/*
 * Keeps at most one interstitial ad loaded and shows it when asked, calling listener when the
 * caller may go on. show hands the held ad to the screen and loads the next one after it is
 * dismissed. With nothing loaded, show starts a load and calls listener at once, so the caller
 * never waits on the network.
 */
package ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Loads one interstitial at a time and shows it; [listener] runs when the shown ad is dismissed or
 * fails to show, or at once when no ad is loaded.
 */
class AdHelper(private val context: Context) {

    var listener: (() -> Unit)? = null

    private var interstitialAd: InterstitialAd? = null
    private var loading = false

    fun load(adUnitId: String) {
        // A pending request blocks another one, so two quick calls send a single request.
        if (interstitialAd != null || loading) return
        loading = true
        InterstitialAd.load(context, adUnitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                loading = false
                interstitialAd = ad
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                loading = false
                Log.d("AdHelper", "Interstitial $adUnitId not loaded: ${error.code} ${error.message}")
            }
        })
    }

    fun show(activity: Activity, adUnitId: String) {
        val ad = interstitialAd
        if (ad == null) {
            load(adUnitId)
            listener?.invoke()
            return
        }
        // The field is cleared before the ad is shown. A second show call while this ad is up
        // therefore finds no ad and loads one, instead of showing the same ad twice.
        interstitialAd = null
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                load(adUnitId)
                listener?.invoke()
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                listener?.invoke()
            }
        })
        ad.show(activity)
    }
}
