/*
 * Receives Firebase Cloud Messaging messages and acts on the data field "title". "Nomina" and
 * "Noticia" post a local notification whose tap opens MainActivity or AuthActivity with the
 * message id as an extra, and "Rutas" downloads the route catalogue into the local SQLite
 * database. onMessageReceived picks the branch. guardarRutas makes the request through RedRuta,
 * and its success callback hands the Gson-parsed ApiRuta to operacionBasedatos, which writes
 * routes, path points and stops through MyDBHelper on one writable database. Each notification
 * branch creates its channel before posting, because on Android 8.0 and later a notification on a
 * channel that does not exist is not shown.
 */
package com.mellarex.Notificacion

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.mellarex.BdRuta.ClssClase.SaveLugar
import com.mellarex.BdRuta.ClssClase.SaveRuta
import com.mellarex.BdRuta.ClssClase.SaveTrayecto
import com.mellarex.BdRuta.MyDBHelper
import com.mellarex.Login.AuthActivity
import com.mellarex.MainActivity
import com.mellarex.Network.HttpResponse
import com.mellarex.Network.RedRuta
import com.mellarex.R
import com.mellarex.Rutas.ApiRuta
import com.mellarex.URL.Liga
import com.mellarex.URL.LigaContenido
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import java.util.Random

/**
 * Runs as the app's messaging service, so Firebase hands incoming messages to onMessageReceived on
 * a background thread rather than the UI thread.
 */
class MensajeGet : FirebaseMessagingService() {

    // remoteMessage = no importa el nombre puede ser cualquier cosa
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // si en la notificacion el data tiene algo
        if (remoteMessage.data.isNotEmpty()) {

                Log.d("TAG", remoteMessage.data["title"]!!) // si da error, aqui se va a ver

                // The routing key is the data field "title", not the visible notification title; a
                // value other than the three below matches no branch, and only the notification
                // log at the end runs.
                when (remoteMessage.data["title"]) {
                    "Nomina" -> {
                        // Title and body come from the notification payload, so a Nomina message
                        // must carry one or the !! throws NullPointerException.
                        val titulo = remoteMessage.notification!!.title
                        val body = remoteMessage.notification!!.body
                        // ida is null when the sender omits idarc; it is then put as a null extra,
                        // and its hashCode() is 0.
                        val ida = remoteMessage.data["idarc"]
                        Log.e("TAG", "Archivo de Nomina: " + remoteMessage.data["title"])
                        Log.e("TAG", "el idarc es: " + ida)
                        // Notifications are only posted on API 26 and later; on older devices this
                        // branch does nothing beyond the logs above.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            val context = this
                            val intent = Intent(context, MainActivity::class.java)
                            intent.putExtra("idarc", ida)
                            intent.putExtra("title", "Nomina")
                            // NEW_TASK is required to start an activity from a service context,
                            // and CLEAR_TASK with it drops any existing task, so MainActivity
                            // starts as the only activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            val manager =
                                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                            // The builder names channel "Acc", which must match the channel id
                            // created just below.
                            val builder = NotificationCompat.Builder(context, "Acc")
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val channel = NotificationChannel(
                                    "Acc",
                                    "nuevo",
                                    NotificationManager.IMPORTANCE_HIGH
                                )
                                channel.setShowBadge(true)
                                manager.createNotificationChannel(channel)
                                // setAutoCancel removes the notification when tapped. The
                                // vibration array alternates wait and vibrate times in
                                // milliseconds: wait 0, vibrate 1000, pause 500, vibrate 1000. The
                                // PendingIntent request code is ida.hashCode(), so taps for the
                                // same idarc share one PendingIntent whose extras
                                // FLAG_UPDATE_CURRENT refreshes, while different idarc values get
                                // separate ones.
                                builder.setAutoCancel(true)
                                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                                    .setWhen(System.currentTimeMillis())
                                    .setContentTitle(titulo)
                                    .setSmallIcon(R.mipmap.ic_launcher)
                                    .setTicker("Acc ")
                                    .setContentText(body)
                                    .setVibrate(longArrayOf(0, 1000, 500, 1000))
                                    .setContentIntent(
                                        PendingIntent.getActivity(
                                            context,
                                            ida.hashCode(),
                                            intent,
                                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                        )
                                    )
                                    .setContentInfo("nuevo")
                                val random = Random()
                                // The id is random in 0..7999, so each message usually gets its
                                // own entry; posting with an id already showing replaces that
                                // notification instead of adding one.
                                val idNotify = random.nextInt(8000)
                                manager.notify(idNotify, builder.build())
                            }
                        }
                    }
                    "Noticia" -> {
                        // The same payload rules apply as for Nomina: the notification part must
                        // be present, and idnot, possibly null, becomes both the extra and the
                        // request code.
                        val titulo = remoteMessage.notification!!.title
                        val body = remoteMessage.notification!!.body
                        val idn = remoteMessage.data["idnot"]
                        Log.e(
                            "TAG",
                            "el tipo de notificacion es: " + remoteMessage.data["title"]
                        )
                        Log.e("TAG", "el idnot es: " + idn)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            val context = this
                            // Unlike Nomina, the tap opens AuthActivity, with idnot and "Noticia"
                            // as extras.
                            val intent = Intent(context, AuthActivity::class.java)
                            intent.putExtra("idnot", idn)
                            intent.putExtra("title", "Noticia")
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            val manager =
                                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                            // News get a channel of their own, since a channel keeps the sound,
                            // lights and vibration it was first created with
                            val builder = NotificationCompat.Builder(context, "Noticia")
                            val sonido = Uri.parse("android.resource://" + packageName + "/" + R.raw.z_gorillaz)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val channel = NotificationChannel(
                                    "Noticia",
                                    "nuevo",
                                    NotificationManager.IMPORTANCE_HIGH
                                )
                                channel.setDescription("Noticia")
                                // USAGE_NOTIFICATION attributes make the channel sound play as a
                                // notification sound.
                                channel.setSound(sonido, AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build())
                                channel.enableLights(true)
                                channel.setLightColor(Color.RED)
                                // Starts at once, then gives three 800 ms buzzes with 300 ms gaps,
                                // 3000 ms in all.
                                channel.setVibrationPattern(
                                    longArrayOf(
                                        0,
                                        800,
                                        300,
                                        800,
                                        300,
                                        800
                                    )
                                ) // vibracion + espera + intermitencia
                                channel.enableVibration(true)
                                channel.setShowBadge(true)
                                manager.createNotificationChannel(channel)
                                // The tap PendingIntent uses idn.hashCode() as in Nomina, so a
                                // repeated idnot reuses and updates one intent.
                                builder.setAutoCancel(true)
                                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                                    .setWhen(System.currentTimeMillis())
                                    .setContentTitle(titulo)
                                    .setSmallIcon(R.mipmap.ic_launcher)
                                    .setTicker("Acc ")
                                    .setContentText(body)
                                    .setSound(sonido)
                                    .setContentIntent(
                                        PendingIntent.getActivity(
                                            context,
                                            idn.hashCode(),
                                            intent,
                                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                        )
                                    )
                                    .setContentInfo("nuevo")
                                val random = Random()
                                val idNotify = random.nextInt(8000)
                                manager.notify(idNotify, builder.build())
                            }
                        }
                    }
                    "Rutas" -> {
                        Log.d("TAG", "actualizacion de rutas")

                        // Rutas messages post nothing; they only trigger a fresh download of
                        // routes into the database.
                        guardarRutas()
                    }
                }



        }
        // si en la notificacion la notificacion tiene algo
        if (remoteMessage.notification != null) {

            // el titulo y el contenido aqui se lee
            Log.e("TAG", "el titulo es: " + remoteMessage.notification!!.title)
            // Runs for every message with a notification payload, separately from the data branch
            // above, so Nomina and Noticia messages are logged here too.
            Log.e("TAG", "el detalle  es: " + remoteMessage.notification!!.body)
        }
    }

    /**
     * Requests the route catalogue from the server. Parsing and storage happen only in the success
     * callback; an error response is only logged, and operacionBasedatos is not called.
     */
    private fun guardarRutas() {

        // The catch covers exceptions thrown while building and starting the request in this
        // method.
        try {
            val redRuta = RedRuta()
            val parametros = LigaContenido.valor(Liga.CONSULTA_RUTAS)
            Log.d("TAG", parametros)

            redRuta.httpRequestRuta(this, parametros, object : HttpResponse() {

                override fun httpResponseSuccess(response: String) { // respuesta exitosa
                    // The response body must be JSON matching ApiRuta; Gson throws
                    // JsonSyntaxException on malformed text.
                    val lista: ApiRuta = Gson().fromJson(response, ApiRuta::class.java)
                    operacionBasedatos(lista)
                    Log.d("TAG", "Rutas actualizadas")
                }

                override fun httpResponseError(response: String) { // respuesta negativa
                    Log.d("TAG", response)
                }

            })
        } catch (ex: Exception) {// errores no informados usualmente
            Log.d("TAG", ex.message!!)
        }
    }

    /**
     * Writes every route in lista, with its Trayectos and Paradas, through one writable
     * connection, then closes the helper. For example, 2 routes with 3 trayectos and 2 paradas
     * each give 2 newRuta, 6 newTrayecto and 4 newLugar calls.
     */
    fun operacionBasedatos(lista: ApiRuta){
        val myDBHelper = MyDBHelper(this.applicationContext)
        val myDatabase = myDBHelper.writableDatabase
        // onUpgrade is called directly with the current version and the next one before any
        // insert, so whatever it does to the tables happens before the new rows go in; it runs
        // even when lista.Rutas is empty.
        myDBHelper.onUpgrade(myDatabase, myDatabase.version, myDatabase.version + 1)
        for (i in lista.Rutas.indices){
            val id = lista.Rutas[i].Id
            val nombre = lista.Rutas[i].Nombre
            val saveRuta = SaveRuta(id, nombre)
            // The route row goes in before its trayectos and stops, and all of them use the same
            // myDatabase.
            myDBHelper.newRuta(saveRuta, myDatabase)

            val listaTrayectos = lista.Rutas[i].Trayectos
            for ( a in listaTrayectos.indices){
                val id = listaTrayectos[a].id
                val ruta = listaTrayectos[a].ruta
                val lat = listaTrayectos[a].lat
                val lon = listaTrayectos[a].lon
                val referencia = listaTrayectos[a].referencia
                // Each SaveTrayecto takes its ruta value from the payload item, not from the
                // parent route's Id.
                val saveTrayecto = SaveTrayecto(id, ruta, lat, lon, referencia)
                myDBHelper.newTrayecto(saveTrayecto, myDatabase)
            }

            val listaParadas = lista.Rutas[i].Paradas
            for (a in listaParadas.indices){
                val id = listaParadas[a].id
                val ruta = listaParadas[a].ruta
                val nombre = listaParadas[a].nombre
                val tiempo = listaParadas[a].tiempo
                val lat = listaParadas[a].lat
                val lon = listaParadas[a].lon
                // Stops likewise carry their own ruta field from the payload, together with name,
                // time and coordinates.
                val saveLugar = SaveLugar(id, ruta, nombre, tiempo, lat, lon)
                myDBHelper.newLugar(saveLugar, myDatabase)
            }
        }
        // close() ends the helper's connection, so myDatabase must not be used after this.
        myDBHelper.close()
    }
}
