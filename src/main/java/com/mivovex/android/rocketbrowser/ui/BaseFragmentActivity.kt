package com.mivovex.android.rocketbrowser.ui

import com.qmuiteam.qmui.arch.QMUIFragmentActivity

open class BaseFragmentActivity : QMUIFragmentActivity()
