/*
 * Binds each game card to a recycled item view and sends its events back to the caller's lambdas,
 * except the QR tap, which navigates by itself. The list diff keys rows by play order. It treats a
 * row as changed only when a new CardModel instance replaces the old one.
 */
package cardgame

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cells.CardModel
import com.sytadex.bingocards.R
import com.sytadex.common.view.CardView

/**
 * Shows the game's cards in [cellLayout] items. After every mark change [onGoHomeWarning] gets the card;
 * the item's button hands it to [onRegenerateCard]; a tap on its QR cell opens the QR dialog.
 */
class CardAdapter(
    @LayoutRes private val cellLayout: Int,
    private val onGoHomeWarning: (CardModel) -> Unit,
    private val onRegenerateCard: (CardModel) -> Unit
) : ListAdapter<CardModel, CardAdapter.CardHolder>(SameCard) {

    class CardHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both lookups assert non-null, so a cellLayout that lacks card_view or
         * btn_regenerate_card fails when the holder is created, not later at bind.
         */
        val cardView: CardView = view.findViewById<CardView>(R.id.card_view)!!
        val regenerateButton: View = view.findViewById<View>(R.id.btn_regenerate_card)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CardHolder(LayoutInflater.from(parent.context).inflate(cellLayout, parent, false))

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val item = getItem(position)
        holder.cardView.setCardModel(item)
        // Each bind sets fresh lambdas that capture this position's item.
        holder.cardView.setOnOutNumberChanged { onGoHomeWarning(item) }
        holder.cardView.setOnQRClicked {
            Navigation.findNavController(holder.itemView)
                .navigate(R.id.action_show_qr, bundleOf("qr_code" to item.card.qrContent()))
        }
        holder.regenerateButton.setOnClickListener { onRegenerateCard(item) }
    }

    /** Same card = same place in the game; unchanged = the same instance (marks change in place). */
    private object SameCard : DiffUtil.ItemCallback<CardModel>() {
        /**
         * Two models with the same order, say 3, count as one row. A replacement model at order 3
         * is therefore rebound in place rather than removed and inserted.
         */
        override fun areItemsTheSame(oldItem: CardModel, newItem: CardModel) = oldItem.order == newItem.order
        override fun areContentsTheSame(oldItem: CardModel, newItem: CardModel) = oldItem === newItem
    }
}
