package event

/**
 * Posted on the EventBus when a home tab is tapped again; key is the tab's key.
 */
class MessageEvent(val key: String)
