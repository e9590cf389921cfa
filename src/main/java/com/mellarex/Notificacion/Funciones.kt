package com.mellarex.Notificacion

import android.content.Context
import android.util.Log
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.DiskBasedCache
import com.android.volley.toolbox.HurlStack

fun mandanot(context: Context, folio:Int, token:String, titulo:String, contenido:String){

    Log.w("TAG", "aprobador "+ token)
    val cache = DiskBasedCache(context.cacheDir, 1024 * 1024) //1m
    val network = BasicNetwork(HurlStack())
    val requestQueue = RequestQueue(cache, network)
    requestQueue.start()

    requestQueue.add(MensajeSet(). NotificacionId(token, titulo, contenido, folio))
    Log.w("TAG", "notificacion enviada")

}
