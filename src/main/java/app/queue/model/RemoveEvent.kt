package app.queue.model

/**
 * Posted on the default EventBus when an item leaves the upload queue; the screens that show
 * the queue refresh on it.
 */
class RemoveEvent
