package base

/** Posted on EventBus to the screens' onEventMainThread. */
open class MessageEvent
