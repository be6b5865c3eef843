/*
 * Lets code here use app.analytics.EventLogger under the name RevenueLogger.
 */
package analytics

typealias RevenueLogger = app.analytics.EventLogger
