/*
 * Gives app.ui.DevLog the name AppLog for code in package utils.
 */
package utils

typealias AppLog = app.ui.DevLog
