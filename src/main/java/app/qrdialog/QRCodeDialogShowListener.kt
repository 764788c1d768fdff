/*
 * When the QR code dialog is shown, this makes its bottom sheet fill the parent height and opens
 * it fully expanded.
 */
package app.qrdialog

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.lanlefen.bingo.ui.dialogs.QRCodeDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sytadex.bingocards.R

class QRCodeDialogShowListener : DialogInterface.OnShowListener
{
	// ////////////////////////////////////////////////
	// Constructors

	constructor(dialog: QRCodeDialog)
	{
		this.dialog = dialog
	}


	// ////////////////////////////////////////////////
	// Override DialogInterface.OnShowListener

	override fun onShow(dialogInterface: DialogInterface?)
	{
		// The shown dialog must be a BottomSheetDialog, or the cast throws ClassCastException.
		val bottomSheetDialog: BottomSheetDialog = dialogInterface as BottomSheetDialog
		val bottomSheetInternal: View? = bottomSheetDialog.findViewById(R.id.design_bottom_sheet)

		// If the sheet container is not found, the dialog keeps its default size and state.
		if (bottomSheetInternal != null)
		{
			val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(bottomSheetInternal)
			val layoutParams: ViewGroup.LayoutParams = bottomSheetInternal.layoutParams
			// The params are reassigned so the MATCH_PARENT height is applied, and STATE_EXPANDED
			// then shows the sheet at full height.
			layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
			bottomSheetInternal.layoutParams = layoutParams
			behavior.state = BottomSheetBehavior.STATE_EXPANDED
		}
	}


	// ////////////////////////////////////////////////
	// Fields

	val dialog: QRCodeDialog


}
