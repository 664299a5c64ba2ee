package com.mivovex.android.rocketbrowser.dialog

import android.content.Context
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialog
import app.dialog.click.CustomerQrClick
import com.hnscy.browser.R
import util.ViewUtils.setOnClick

/** The customer-service QR code; its sure button saves the code to the album. */
class CustomerQRCodeDialog(context: Context) : AppCompatDialog(context) {
    var onConfirm: () -> Unit = {
        val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.icon_customer_qr)
        if (MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, "customer_qr", null) != null) {
            Toast.makeText(context, R.string.text_saved, Toast.LENGTH_SHORT).show()
        }
    }

    init {
        val view = layoutInflater.inflate(R.layout.dialog_customer_qr, null, false)
        setContentView(view)
        view.findViewById<TextView>(R.id.btn_cancel).run {
            setText(R.string.text_close)
            setOnClick(CustomerQrClick(this@CustomerQRCodeDialog, 0))
        }
        view.findViewById<TextView>(R.id.btn_sure).run {
            setText(R.string.text_save_qr)
            setOnClick(CustomerQrClick(this@CustomerQRCodeDialog, 1))
        }
    }
}
