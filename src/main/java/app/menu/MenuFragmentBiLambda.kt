/*
 * Adapts MenuFragment callbacks and a coroutine context check to one two-argument function type,
 * choosing the branch by idx. invoke casts both arguments to the types that branch needs, so a
 * mismatched idx and argument pair throws ClassCastException. Index 0 handles an ad result bundle,
 * 1 runs target as a no-argument function, and any other index compares one context element
 * against target's context.
 */
package app.menu

import android.os.Bundle
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import com.lanlefen.bingo.ui.menu.MenuFragment
import com.revenuecat.purchases.PurchasesError
import internal.context.ContextHolder
import internal.coroutines.ChildHandle
import internal.coroutines.CoroutineJob
import internal.scope.ScopedCoroutine
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class MenuFragmentBiLambda : (Any?, Any?) -> Any?
{
	// ////////////////////////////////////////////////
	// Constructors

	constructor(idx: Int, target: Any)
	{
		this.idx = idx
		this.target = target
	}


	// ////////////////////////////////////////////////
	// Override (Any?, Any?) -> Any

	override operator fun invoke(t: Any?, u: Any?): Any?
	{
		return when (idx)
		{
			0 -> onAdResultReceived(t as String, u as Bundle)
			1 -> onProductsRequestReceived(t as PurchasesError, u as Boolean)
			else -> updatePlain((t as Number).toInt(), u as Any)
		}
	}


	// ////////////////////////////////////////////////
	// Inner Functions

	fun onAdResultReceived(key: String, bundle: Bundle): Unit
	{
		// With the -1 default, a bundle without cardLimitOption matches no branch and nothing
		// happens.
		val i: Int = bundle.getInt("cardLimitOption", -1)
		when (i)
		{
			0 -> (target as MenuFragment).showInterstitial()
			1 ->
			{
				val fragment: MenuFragment = target as MenuFragment
				// restoring is set before checkProLicence so that a later pro result emits the
				// next step in MenuFragmentLambda.onBooleanResultReceived. purchaseSource is set
				// before the report so the event carries "playAlert".
				fragment.restoring = true
				fragment.purchaseSource = "playAlert"
				fragment.analytics.reportEventWithProps(app.analytics.AnalyticsAction.PURCHASE_START, Pair(AnalyticsParam.SOURCE, fragment.purchaseSource))
				fragment.checkProLicence()
			}
			2 ->
			{
				(target as MenuFragment).restorePurchases(true, "playAlert")
			}
		}

		return
	}

	/**
	 * Both arguments are ignored, and target must be a () -> Any? or the cast throws.
	 */
	fun onProductsRequestReceived(productsError: PurchasesError?, productName: Boolean): Unit
	{
		(target as () -> Any?).invoke()
	}

	/**
	 * Returns idx plus one when x matches the same-key element of target's context, and
	 * Int.MIN_VALUE when a non-Job element differs. For example, idx 2 with an identical element
	 * gives 3.
	 */
	fun updatePlain(idx: Int, x: Any): Int
	{
		var ret: Int = idx
		val key: CoroutineContext.Key<*> = (x as CoroutineContext.Element).key
		val sibling: CoroutineContext.Element? = (target as ContextHolder).context.get(key)
		if (key == Job.Key)
		{
			val actualSibling: Job? = sibling as Job?       // null sibling is ok
			var parent: Job? = x as Job?

			// Walk up past scope coroutines until the collecting job or a plain job is reached
			while (parent != null && parent != actualSibling && parent is ScopedCoroutine)
			{
				// Each step moves to the parent recorded in the job's child handle, and a null
				// handle ends the walk with parent null.
				val handle: ChildHandle? = CoroutineJob.parentUpdater.get(parent as CoroutineJob) as ChildHandle?
				parent = handle?.parent
			}

			if (parent != actualSibling)
			{
				val errorMessage: String = "Flow invariant is violated:\n\t\t" + "Emission from another coroutine is detected.\n\t\t"
				val str2 = "Child of $parent, expected child of $actualSibling.\n\t\t"

				val str3 = "FlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\t"

				val str4 = "To mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
				throw IllegalStateException((errorMessage + str2 + str3 + str4).toString())
			}

			if (actualSibling != null)
			{
				ret += 1
			}
		}
		else if (x !== sibling)
		{
			ret = Int.MIN_VALUE
		}
		else
		{
			ret += 1
		}

		return ret
	}


	// ////////////////////////////////////////////////
	// Fields

	val idx: Int
	val target: Any


}
