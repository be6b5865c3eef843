/*
 * Lets callers log through DevLog under the name AppLog.
 */
package applog

typealias AppLog = app.ui.DevLog
