// Stand-in for Flurry Analytics' FlurryAgent (not on Maven Central): it sends nothing and only records
// what it is given, for tests to read.
package com.flurry.android

import android.content.Context

object FlurryAgent {

    class Event(val name: String, val params: Map<String, String>?, val timed: Boolean)

    /** Every logged event, in order. */
    @JvmField
    val loggedEvents: MutableList<Event> = mutableListOf()

    /** Ids of the timed events that were ended, in order. */
    @JvmField
    val endedTimedEvents: MutableList<String> = mutableListOf()

    /** The api key given to Builder.build, null before. */
    @JvmStatic
    var apiKey: String? = null
        private set

    @JvmStatic
    fun logEvent(eventId: String, parameters: Map<String, String>?) {
        logEvent(eventId, parameters, false)
    }

    @JvmStatic
    fun logEvent(eventId: String, parameters: Map<String, String>?, timed: Boolean) {
        synchronized(loggedEvents) { loggedEvents.add(Event(eventId, parameters?.toMap(), timed)) }
    }

    @JvmStatic
    fun endTimedEvent(eventId: String) {
        synchronized(endedTimedEvents) { endedTimedEvents.add(eventId) }
    }

    class Builder {
        fun build(context: Context, apiKey: String) {
            FlurryAgent.apiKey = apiKey
        }
    }
}
