/*
 * Sends a push notification to one device token by building an FCM request with MensajeSet and
 * queuing it through VolleySingleton.
 */
package com.mellarex.Notificacion

import android.content.Context
import android.util.Log
import com.mellarex.Network.VolleySingleton

fun mandanot(context: Context, folio:Int, token:String, titulo:String, contenido:String){

    Log.w("TAG", "aprobador "+ token)
    VolleySingleton.getInstance(context).addToRequestQueue(MensajeSet().notificacionId(token, titulo, contenido, folio))
    Log.w("TAG", "notificacion enviada")

}
