package com.mivovex.android.rocketbrowser.dialog

import android.content.Context
import android.view.LayoutInflater
import app.dialog.click.DialogTimerTask
import app.dialog.click.DismissDispatcher
import com.hnscy.browser.R
import com.mivovex.android.rocketbrowser.databinding.DialogLoginOutBinding
import com.mivovex.android.rocketbrowser.repository.RegisterRepository
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog
import settings.AppSettings
import util.ViewUtils.setOnClick
import utils.KoinGlobal
import java.util.Timer
import kotlin.jvm.internal.Ref

/** Account deletion: the button unlocks after a 5 s countdown, then deletes the account and logs out. */
class LoginOutDialog(context: Context) : QMUIBaseDialog(context, R.style.MessageDialogStyle) {
    /** Runs after the account is deleted. */
    var onDeleted: () -> Unit = {}

    init {
        val binding = DialogLoginOutBinding.inflate(LayoutInflater.from(context))
        setSkinManager(AppSettings.skinManager(context))
        setContentView(binding.root)
        val seconds = Ref.IntRef().apply { element = 5 }
        binding.logoutButton.text = "注销（${seconds.element}s）"
        val timer = Timer()
        val task = DialogTimerTask(seconds, binding, timer)
        setOnDismissListener(DismissDispatcher(0, task, timer))
        binding.logoutButton.setOnClick {
            KoinGlobal.getKoin().get<RegisterRepository>().deleteAccount()
            dismiss()
            onDeleted()
        }
        timer.schedule(task, 1000, 1000)
    }
}
