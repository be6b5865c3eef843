/*
 * Makes app.ui.ExitDialogListener usable as ExitClickListener in package common.
 */
package common

typealias ExitClickListener = app.ui.ExitDialogListener
