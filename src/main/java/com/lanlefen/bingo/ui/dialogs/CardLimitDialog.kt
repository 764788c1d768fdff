/*
 * Shows a card-limit prompt with play, upgrade and purchase buttons, and reports the choice under
 * the "cardLimitDialog" fragment result key. Play sends 0, upgrade 1 and purchase 2, in the
 * "cardLimitOption" entry. The message is replaced with a price-bearing string only when a
 * non-empty price argument is passed.
 */
package com.lanlefen.bingo.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.sytadex.bingocards.R
import com.sytadex.bingocards.databinding.CardLimitDialogBinding
import app.qrdialog.CardLimitDialogArgs

class CardLimitDialog: DialogFragment() {

    private val args: CardLimitDialogArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = CardLimitDialogBinding.inflate(inflater, container, false)
        val view = binding.root

        val playButton: Button = binding.btnPlay
        val purchaseButton: Button = binding.btnPurchase
        val upgradeButton: Button = binding.btnUpgrade
        val descTextView: TextView = binding.tvDialogMessage

        // The transparent window background lets the layout draw its own edges, and the title bar
        // is turned off.
        dialog?.let { dialog ->
            dialog.window?.let {
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                it.requestFeature(Window.FEATURE_NO_TITLE)
            }
        }

        // An empty price leaves the message defined in the layout.
        if(args.price.isNotEmpty()) {
            descTextView.text = resources.getString(R.string.card_limit_message_price, args.price)
        }

        playButton.setOnClickListener {
            sendCardLimitOption(0)
        }

        upgradeButton.setOnClickListener {
            sendCardLimitOption(1)
        }

        purchaseButton.setOnClickListener {
            sendCardLimitOption(2)
        }

        return view
    }

    fun sendCardLimitOption(option: Int) {
        // The dialog is dismissed first and the chosen option is posted afterwards.
        dismiss()

        setFragmentResult("cardLimitDialog", bundleOf("cardLimitOption" to option))
    }
}
