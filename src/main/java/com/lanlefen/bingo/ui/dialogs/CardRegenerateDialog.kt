/*
 * Asks whether to regenerate cards, continue or cancel, and posts 0, 1 or 2 under
 * "cardRegenerateOption" to the "cardRegenerateDialog" result key that CardGameFragment listens
 * for. The title, the message and two of the button labels are plural resources chosen by
 * cardAmount, so the wording follows how many cards are in play.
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
import com.sytadex.bingocards.databinding.CardRegenerateDialogBinding
import app.qrdialog.CardRegenerateDialogArgs

class CardRegenerateDialog: DialogFragment() {

    private val args: CardRegenerateDialogArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = CardRegenerateDialogBinding.inflate(inflater, container, false)
        val view = binding.root
        val cancelButton: Button = binding.btnCancel
        val continueButton: Button = binding.btnContinue
        val regenerateButton: Button = binding.btnRegenerate
        val descTextView: TextView = binding.tvRegenerateMessage
        val titleTextView: TextView = binding.tvRegenerateTitle

        // The transparent window background lets the layout draw its own edges, and the title bar
        // is turned off.
        dialog?.let { dialog ->
            dialog.window?.let {
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                it.requestFeature(Window.FEATURE_NO_TITLE)
            }
        }

        requireContext().resources.let { res ->
            titleTextView.text = res.getQuantityText(R.plurals.card_generate_dialog_title, args.cardAmount)
            descTextView.text = res.getQuantityText(R.plurals.card_generate_dialog_message, args.cardAmount)
            regenerateButton.text = res.getQuantityText(R.plurals.card_generate_dialog_regenerate, args.cardAmount)
            continueButton.text = res.getQuantityText(R.plurals.card_generate_dialog_continue, args.cardAmount)
        }

        regenerateButton.setOnClickListener {
            // On the game screen, 0 regenerates all cards, 1 regenerates only the clicked card and
            // 2 does nothing.
            sendRegenerateOption(0)
        }

        continueButton.setOnClickListener {
            sendRegenerateOption(1)
        }

        cancelButton.setOnClickListener {
            sendRegenerateOption(2)
        }

        return view
    }

    fun sendRegenerateOption(option: Int) {
        // Unlike CardLimitDialog, this one posts the result before dismissing.
        setFragmentResult("cardRegenerateDialog", bundleOf("cardRegenerateOption" to option))
        dismiss()
    }
}
