package com.mellarex.Network

/**
 * Answer of a GET made with [Red.httpRequest]: the body text, or the error text ("Error Red" when
 * there is no connection).
 */
abstract class HttpResponse {
    abstract fun httpResponseSuccess(response: String)
    abstract fun httpResponseError(response: String)
}
