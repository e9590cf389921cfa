/*
 * Each request method checks connectivity first and, when offline, calls the error callback at
 * once with ERROR_RED, so that answer can arrive before the method returns. Otherwise the request
 * joins the queue from VolleySingleton and Volley calls back later. A GET body is passed on as
 * text, while a POST reply is parsed as a JSON object and handed on as its text.
 */
package com.mellarex.Network

import android.content.Context
import android.net.ConnectivityManager
import com.android.volley.NoConnectionError
import com.android.volley.Request
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.StringRequest
import org.json.JSONObject

/**
 * REST calls through Volley. A missing connection is reported as the text "Error Red"; any other
 * failure as the error's own text.
 */
class Red {

    fun httpRequest(context: Context, url: String, httpResponse: HttpResponse) {
        if (!isNetworkAvailable(context)) {
            httpResponse.httpResponseError(ERROR_RED)
            return
        }
        val request = StringRequest(Request.Method.GET, url,
            { response -> httpResponse.httpResponseSuccess(response) },
            { error -> httpResponse.httpResponseError(texto(error)) })
        VolleySingleton.getInstance(context).addToRequestQueue(request)
    }

    fun httpPostRequest(context: Context, url: String, json: JSONObject, httpPostRequest: HttpPostRequest) {
        if (!isNetworkAvailable(context)) {
            httpPostRequest.httpResponseError(ERROR_RED)
            return
        }
        val request = JsonObjectRequest(Request.Method.POST, url, json,
            { response -> httpPostRequest.httpResponseSuccess(response.toString()) },
            { error -> httpPostRequest.httpResponseError(texto(error)) })
        VolleySingleton.getInstance(context).addToRequestQueue(request)
    }

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when there is no network, and comparing with true turns that
        // null into false.
        return manager.activeNetworkInfo?.isConnected == true
    }

    /**
     * NoConnectionError maps to the same ERROR_RED as the pre-check, so callers see one offline
     * text. Other errors read like "Error HTTP 500: " followed by the error's own text. With no
     * response, as on a timeout, the status shows as null.
     */
    private fun texto(error: VolleyError): String =
        if (error is NoConnectionError) ERROR_RED else "Error HTTP ${error.networkResponse?.statusCode}: $error"

    companion object {
        const val ERROR_RED = "Error Red"
    }
}
