/*
 * Handles a CustomerInfo result by checking whether the fragment's purchaseId is among all
 * purchased SKUs. It reports a restore to analytics when productId is non-empty. While the
 * fragment is added, it saves the flag, emits the next step if cacheFlag is set and the item was
 * purchased, and then refreshes state.
 */
package app.menu

import com.lanlefen.bingo.ui.menu.MenuFragment
import com.revenuecat.purchases.CustomerInfo

class PurchasedSkusHandler : (Any?) -> Unit
{
	// ////////////////////////////////////////////////
	// Constructors

	constructor(fragment: MenuFragment, productId: String, cacheFlag: Boolean)
	{
		this.fragment = fragment
		this.productId = productId
		this.cacheFlag = cacheFlag
	}


	// ////////////////////////////////////////////////
	// Override (Any?) -> Unit

	override fun invoke(t: Any?)
	{
		val purchaserInfo: CustomerInfo = t as CustomerInfo
		val purchasedSkus = purchaserInfo.allPurchasedSkus
		// The check uses fragment.purchaseId, not productId.
		val isPurchased = purchasedSkus.contains(fragment.purchaseId)

		if (productId.length > 0)
		{
			fragment.analytics.onRestoreComplete(productId, isPurchased)
		}

		// Once the fragment is detached, only the analytics report runs.
		if (fragment.isAdded)
		{
			fragment.viewModel.saveEnabledFlag(isPurchased)
			if (cacheFlag)
			{
				if (isPurchased)
				{
					fragment.viewModel.emitStep()
				}
			}

			fragment.refreshState()
		}
	}


	// ////////////////////////////////////////////////
	// Fields

	val fragment: MenuFragment
	val productId: String
	val cacheFlag: Boolean


}
