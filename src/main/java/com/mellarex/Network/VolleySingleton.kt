/*
 * getInstance is synchronized and reuses the instance while the application context is the same
 * object. A different context stops the old queue, whose waiting requests then go unsent, and
 * builds a new instance with its own queue.
 */
package com.mellarex.Network

import android.content.Context
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

/**
 * One Volley request queue for the application.
 */
class VolleySingleton private constructor(private val appContext: Context) {

    private val requestQueue: RequestQueue = Volley.newRequestQueue(appContext)

    fun <T> addToRequestQueue(request: Request<T>) {
        requestQueue.add(request)
    }

    companion object {
        private var instance: VolleySingleton? = null

        @Synchronized
        fun getInstance(context: Context): VolleySingleton {
            val app = context.applicationContext
            instance?.let { if (it.appContext === app) return it else it.requestQueue.stop() }
            return VolleySingleton(app).also { instance = it }
        }
    }
}
