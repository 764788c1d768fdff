/*
 * Routes one-argument callbacks from MenuFragment by idx. Index 0 stores a string as the view
 * model's pending mode, 1 turns a menu event into navigation, 2 shows an interstitial whatever the
 * argument, and any other index saves a pro flag. Each branch casts the argument, so a wrong type
 * throws ClassCastException.
 */
package app.menu

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.lanlefen.bingo.ui.menu.MenuFragment
import com.sytadex.bingocards.R

class MenuFragmentLambda : (Any?) -> Unit
{
	// ////////////////////////////////////////////////
	// Constructors

	constructor(fragment: MenuFragment, idx: Int)
	{
		this.idx = idx
		this.fragment = fragment
	}


	// ////////////////////////////////////////////////
	// Override (Any?) -> Unit

	override fun invoke(t: Any?): Unit
	{
		return when(idx)
		{
			0 -> onStringResultReceived(t as String)
			1 -> onListenerResultReceived(t as MenuEvent)
			2 -> onUnitResultReceived(Unit)
			else -> onBooleanResultReceived(t as Boolean)
		}
	}


	// ////////////////////////////////////////////////
	// Inner Functions

	fun onStringResultReceived(price: String): Unit
	{
		fragment.viewModel.pendingMode = price
	}

	fun onBooleanResultReceived(isPro: Boolean): Unit
	{
		fragment.viewModel.saveEnabledFlag(isPro)

		// The next step is emitted only for a pro result while restoring is set, which
		// onAdResultReceived in MenuFragmentBiLambda does.
		if (isPro && fragment.restoring)
		{
			fragment.viewModel.emitStep()
		}
	}

	fun onListenerResultReceived(event: MenuEvent): Unit
	{
		val args: HashMap<String, Any>
		var intent: GoToGameAction
		if (event is CardSelection)
		{
			intent = GoToGameAction(event.cardAmount, event.cardType)
		}
		else if (event is PriceEvent)
		{
			val price: String = event.price
				?: throw IllegalArgumentException("Argument \"price\" is marked as non-null but was passed a null value.")
			val myArgs: HashMap<String, String> = HashMap()
			myArgs.put("price", price)

			val navController: NavController = fragment.findNavController()
			// Any exception from building the bundle or navigating is swallowed, and the method
			// returns without navigating.
			try
			{
				val bundle: Bundle = Bundle()
				val price: String?
				if (myArgs.containsKey("price"))
				{
					price = myArgs.get("price")
					bundle.putString("price", price)
				}

				navController.navigate(R.id.action_go_to_card_limit, bundle)
				return
			}
			catch (ignored: Exception)
			{
				return
			}
		}
		else if (event === Dismissed.INSTANCE)
		{
			intent = GoToGameAction(0, -1)
			// The load_game flag is added to the action's argument map, which must be a HashMap or
			// the cast throws.
			args = intent.arguments as HashMap<String, Any>
			args.put("load_game", true)
		}
		else
		{
			// Events of any other kind are ignored.
			return
		}

		val navController: NavController = fragment.findNavController()
		navController.navigate(intent)
	}

	fun onUnitResultReceived(intent: Unit): Unit
	{
		fragment.showInterstitial()
	}


	// ////////////////////////////////////////////////
	// Fields

	val idx: Int
	val fragment: MenuFragment


}
