/*
 * Bottom sheet that renders args.qrCode as a QR image and offers a download button.
 * CardCodec.qrCode produces a BitMatrix, which is copied pixel by pixel into a bitmap. An encoding
 * failure (WriterException) leaves the image view empty. The download button only reports an
 * analytics event with a timestamp and then dismisses. onCreateDialog widens the sheet's window to
 * full width once it is shown.
 */
package com.lanlefen.bingo.ui.dialogs

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import bingo.CardCodec
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.sytadex.bingocards.R
import com.sytadex.bingocards.databinding.QrDialogLayoutBinding
import dagger.hilt.android.AndroidEntryPoint
import analytics.AnalyticsManager
import analytics.EventKeys
import app.analytics.EventReporter
import app.qrdialog.QRCodeDialogArgs
import java.util.Date
import javax.inject.Inject

@AndroidEntryPoint
class QRCodeDialog : app.inject.EntryPointBottomSheetDialogFragment() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var injectedHelper: EventReporter

    private val args: QRCodeDialogArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = QrDialogLayoutBinding.inflate(inflater, container, false)
        val view = binding.root
        val downloadButton: Button = binding.btnDownload
        val closeButton: ImageView = binding.ivClose
        val qrImageView: ImageView = binding.ivQr

        closeButton.setOnClickListener {
            dismiss()
        }

        val qrCodeText = args.qrCode

        val bitmap = try {
            // A 512 by 512 size is requested, but the bitmap is sized from the matrix's own width
            // and height.
            val bitMatrix: BitMatrix = CardCodec.qrCode(qrCodeText, 512, 512)
            val width = bitMatrix.width
            val height = bitMatrix.height
            // RGB_565 has no alpha channel, which is enough for a black-and-white image.
            val bmp: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    // Set modules are drawn black and clear modules white.
                    bmp.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
                }
            }
            bmp
        } catch (e: WriterException) {
            // A null bitmap leaves the image view with no picture.
            null
        }

        qrImageView.setImageBitmap(bitmap)

        downloadButton.setOnClickListener {
            analyticsManager.reportEvent(EventKeys.QRCODE_DOWNLOADED, bundleOf(
                EventKeys.ANALYTICS_PARAM_TIMESTAMP_KEY.value to Date().time
            ))

            dismiss()
        }

        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // The window attributes are changed once the sheet is shown.
            setOnShowListener {
                this.window?.let {
                    WindowManager.LayoutParams().also { lp ->
                        lp.copyFrom(this.window!!.attributes)
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT

                        this.window!!.attributes = lp
                    }
                }
            }
        }
    }
}
