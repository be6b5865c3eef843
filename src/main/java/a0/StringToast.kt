package a0

import util.ToastUtils

/** Shows this text in a short toast. */
fun String.toast() = ToastUtils.showToast(this)
