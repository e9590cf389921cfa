/*
 * Feeds push messages straight into MensajeGet and checks the notification each one posts, the
 * screen its tap opens, and the route refresh that a "Rutas" message starts. Messages differ only
 * in their data pairs, such as title and idnot. The screen opened is read from the saved intent of
 * the notification's content intent.
 */
package com.mellarex

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.mellarex.BdRuta.ClssCRUD.RutaCRUD
import com.mellarex.Login.AuthActivity
import com.mellarex.Noticias.NoticiaActivity
import com.mellarex.Notificacion.MensajeGet
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class PushTest : AppTest() {

    /**
     * Every message carries the same fixed gcm.n.* notification entries; the data pairs are added
     * after them.
     */
    private fun receive(vararg data: Pair<String, String>) {
        val bundle = Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Aviso")
            putString("gcm.n.body", "Detalle")
            data.forEach { (k, v) -> putString(k, v) }
        }
        Robolectric.buildService(MensajeGet::class.java).create().get().onMessageReceived(RemoteMessage(bundle))
    }

    /**
     * single() requires exactly one posted notification, and cancelAll clears it so the next call
     * sees only the next message's notification.
     */
    private fun tapLatestNotification(): Intent {
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        manager.cancelAll()
        return shadowOf(notification.contentIntent).savedIntent
    }

    @Test
    fun pushMessagesPostNotificationsThatOpenTheirScreensAndRefreshRoutes() {
        receive("title" to "Nomina", "idarc" to "4")
        assertEquals(MainActivity::class.java.name, tapLatestNotification().component!!.className)

        receive("title" to "Noticia", "idnot" to "1")
        // A news notification opens AuthActivity. With a session stored, that activity must
        // forward idnot 1 to home as an Int, and InicioActivity must go on to NoticiaActivity.
        val tap = tapLatestNotification()
        assertEquals(AuthActivity::class.java.name, tap.component!!.className)
        startFirebase()
        session("usuario@mellarex.example", "1001", "Usuario")
        val auth = Robolectric.buildActivity(AuthActivity::class.java, tap).setup().get()
        var home: Intent? = null
        idleUntil { home = nextStarted(auth); home != null }
        assertEquals(1, home!!.getIntExtra("idnot", 0))
        val inicio = Robolectric.buildActivity(InicioActivity::class.java, home).setup().get()
        assertEquals(NoticiaActivity::class.java.name, nextStarted(inicio).component!!.className)

        // Nothing is cancelled between these two messages, so both notifications must remain, one
        // per idnot.
        receive("title" to "Noticia", "idnot" to "1")
        receive("title" to "Noticia", "idnot" to "2")
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals(setOf("1", "2"), shadowOf(manager).allNotifications
            .map { shadowOf(it.contentIntent).savedIntent.getStringExtra("idnot") }.toSet())

        receive("title" to "Rutas")
        // After a "Rutas" message, the local route table must end up with two routes.
        idleUntil { RutaCRUD(app).selectRuta().size == 2 }
    }
}
