/*
 * Lets this package log through AppLog, an alias for DevLog.
 */
package app.ui

typealias AppLog = DevLog
