package app.net.request

/**
 * A part of an HTTP exchange: the [HttpRequest] itself and its [HttpRequest.Body].
 */
interface RequestPart
