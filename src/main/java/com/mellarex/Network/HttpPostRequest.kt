package com.mellarex.Network

/**
 * Answer of a POST made with [Red.httpPostRequest]: the body text, or the error text ("Error Red"
 * when there is no connection).
 */
interface HttpPostRequest {
    fun httpResponseSuccess(response: String)
    fun httpResponseError(response: String)
}
