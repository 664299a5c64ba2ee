/*
 * Starts whatever activity the package manager reports as the app's launcher, then prints the
 * visible texts of its window, followed by those of a dialog if one is showing. It makes no
 * assertions, so it passes whenever startup and the view walk finish without throwing; its output
 * is meant to be read.
 */
package com.mivovex.android.rocketbrowser

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Starts the app's launcher activity under Robolectric and prints the texts its screen shows. */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    private fun texts(view: View, out: MutableList<String>) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped whole; texts are collected depth-first in child order.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
    }

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        // The launch intent names the launcher activity's component; the fallback is used when the
        // package reports no launcher.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).setPackage(context.packageName)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = mutableListOf<String>()
        texts(activity.window.decorView, screen)
        println("== ${type.simpleName}: " + screen.joinToString(" | "))
        // The latest dialog may be null or one that was already dismissed, so only a showing
        // dialog is printed.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
            val shown = mutableListOf<String>()
            texts(dialog.window!!.decorView, shown)
            println("== dialog: " + shown.joinToString(" | "))
        }
    }
}
