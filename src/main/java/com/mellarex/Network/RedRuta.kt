package com.mellarex.Network

import android.content.Context

/**
 * Route download for the push-message service, through the same Volley queue as [Red].
 */
class RedRuta {
    fun httpRequestRuta(context: Context, url: String, httpResponse: HttpResponse) {
        Red().httpRequest(context, url, httpResponse)
    }
}
