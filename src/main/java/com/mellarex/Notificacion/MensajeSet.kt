/*
 * Builds Volley POST requests for the FCM send endpoint, each with a notification part (title,
 * body) and a data part whose "title" is the routing key MensajeGet switches on. The three methods
 * differ only in the target and the data fields: one device token with idsol and "Solicitud", one
 * token with idnot and "Noticia", or the topic /topics/enviaratodos with idnot and "Noticia". Each
 * returns the request unsent, and the caller must add it to a queue, as mandanot does.
 */
package com.mellarex.Notificacion

import android.util.Log
import com.android.volley.AuthFailureError
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONException
import org.json.JSONObject

class MensajeSet {

    /**
     * For example, token "abc" and id 7 give
     * {"to":"abc","notification":{"body":…,"title":…,"priority":"high"},"data":{"idsol":7,"title":"Solicitud"}}.
     */
    fun notificacionId(
        token: String,
        nottitulo: String,
        notbody: String,
        idsol: Int
    ): JsonObjectRequest {
        val data = JSONObject()
        val notification = JSONObject()

        val notificationdata = JSONObject()

        // A JSONException is only printed; the request is still built with whatever fields were
        // put before it.
        try {

            notification.put("body", notbody)
            notification.put("title", nottitulo)
            notification.put("priority", "high")

            notificationdata.put("idsol", idsol)
            notificationdata.put("title", "Solicitud")

            data.put("to", token)
            data.put("notification", notification)
            data.put("data", notificationdata)

            Log.e("!_@rj@_@@_PASS:>", data.toString())

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Both listeners only log, so the response and any error are not passed back to the
        // caller.
        val listener = Response.Listener<JSONObject> { response ->
            Log.e("!_@@_SUCESS", response.toString() + "")
        }

        val errorListener = Response.ErrorListener { error ->
            Log.e("!_@@_Errors--", error.toString() + "")
        }

        // getHeaders is overridden so every send carries the Authorization header and a JSON
        // content type; Volley reads them when the request is executed.
        val request = object : JsonObjectRequest(
            Method.POST,
            "https://fcm.googleapis.com/fcm/send",
            data,
            listener,
            errorListener
        ) {
            // aqui va la server key de FCM
            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {
                val params = HashMap<String, String>()
                // The server key is sent after "key=" in the Authorization header.
                params["Authorization"] =
                    "key=YOUR_FCM_SERVER_KEY"
                params["Content-Type"] = "application/json"
                return params
            }
        }
        Log.e("JSON:>", request.toString())
        return request
    }


    /**
     * Same as notificacionId, except that the data carries idnot and "Noticia", which MensajeGet
     * routes to its news branch and reads back as "idnot".
     */
    fun notificacion(
        token: String,
        nottitulo: String,
        notbody: String,
        idnot: Int
    ): JsonObjectRequest {

        val data = JSONObject()
        val notification = JSONObject()

        val notificationdata = JSONObject()

        try {

            notification.put("body", notbody)
            notification.put("title", nottitulo)
            notification.put("priority", "high")

            notificationdata.put("idnot", idnot)
            notificationdata.put("title", "Noticia")

            data.put("to", token)
            data.put("notification", notification)
            data.put("data", notificationdata)

            Log.e("!_@rj@_@@_PASS:>", data.toString())

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val listener = Response.Listener<JSONObject> { response ->
            Log.e("!_@@_SUCESS", response.toString() + "")
        }

        val errorListener = Response.ErrorListener { error ->
            Log.e("!_@@_Errors--", error.toString() + "")
        }

        val request = object : JsonObjectRequest(
            Method.POST,
            "https://fcm.googleapis.com/fcm/send",
            data,
            listener,
            errorListener
        ) {
            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {
                val params = HashMap<String, String>()
                params["Authorization"] =
                    "key=YOUR_FCM_SERVER_KEY"
                params["Content-Type"] = "application/json"
                return params
            }
        }
        Log.e("JSON:>", request.toString())
        return request
    }

    /**
     * Sends to a topic instead of a token, so every device subscribed to enviaratodos receives it;
     * no token parameter is taken.
     */
    fun notificacionTodos(
        nottitulo: String,
        notbody: String,
        noticia: Int
    ): JsonObjectRequest {
        val to = "/topics/enviaratodos"

        val data = JSONObject()
        val notification = JSONObject()

        val notificationdata = JSONObject()

        try {
            notification.put("body", notbody) // body de lanotificacion
            notification.put("title", nottitulo) // titulo de la notificacion
            notification.put("priority", "high")

            // noticia is stored under idnot, so receivers handle it exactly like a single-device
            // Noticia message.
            notificationdata.put("idnot", noticia)
            notificationdata.put("title", "Noticia")

            data.put("to", to)
            data.put("notification", notification)
            data.put("data", notificationdata)

            Log.e("!_@rj@_@@_PASS:>", data.toString())

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val listener = Response.Listener<JSONObject> { response ->
            Log.e(
                "!_@@_SUCESS",
                response.toString() + ""
            )
        } // Respuesta satisfactoria
        val errorListener = Response.ErrorListener { error ->
            Log.e(
                "!_@@_Errors--",
                error.toString() + ""
            )
        }

        // The request is built the same way as in the two methods above: POST to the same
        // endpoint, with the same headers and logging listeners.
        val request = object : JsonObjectRequest(
            Method.POST,
            "https://fcm.googleapis.com/fcm/send",
            data,
            listener,
            errorListener
        ) {
            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {
                val params = HashMap<String, String>()
                params["Authorization"] =
                    "key=YOUR_FCM_SERVER_KEY"
                params["Content-Type"] = "application/json"
                return params
            }
        }

        Log.e("JSON:>", request.toString())
        return request
    }
}
