/*
 * One test follows the about page, opened from InicioActivity's bnAcerca button, through three
 * checks in turn. It checks the version label, then the rating dialog that launches a view intent
 * to the store page, then the suggestion dialog, whose input is validated before anything reaches
 * the in-process backend.
 */
package com.mellarex

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class AboutTest : AppTest() {

    @Test
    fun aboutShowsTheVersionRatesAndSendsSuggestions() {
        session("usuario@mellarex.example", "1001", "Usuario")
        val activity = Robolectric.buildActivity(InicioActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.bnAcerca).performClick()
        // The page shows up only after the click's fragment work runs, so the looper idles until
        // the version view exists.
        idleUntil { activity.findViewById<TextView>(R.id.version) != null }
        assertEquals("Versión 1.7.3", activity.findViewById<TextView>(R.id.version).text.toString())

        activity.findViewById<View>(R.id.calificar).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var store: Intent? = null
        // store is set inside the lambda. nextStarted removes each started intent it returns, so
        // the loop keeps idling until the rating intent appears.
        idleUntil { store = nextStarted(activity); store != null }
        assertEquals(Intent.ACTION_VIEW, store!!.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.mellarex", store!!.dataString)

        fun suggest(titulo: String, detalle: String) {
            activity.findViewById<View>(R.id.sugerencia).performClick()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.findViewById<EditText>(R.id.titulo)!!.setText(titulo)
            dialog.findViewById<EditText>(R.id.detalle)!!.setText(detalle)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The title is validated before the detail, so an empty title gives the title toast even
        // with a detail filled in.
        suggest("", "Sin titulo")
        assertEquals("Favor de escribir el titulo", ShadowToast.getTextOfLatestToast())
        suggest("Comedor", "")
        assertEquals("Favor de escribir detalles", ShadowToast.getTextOfLatestToast())
        suggest("Comedor", "Mas opciones de menu")
        idleUntil { backend.sugerencias.isNotEmpty() }
        // single fails if the two rejected suggestions were posted too, so it also proves they
        // never left the app. The quien key carries the nomina stored by session.
        val sent = backend.sugerencias.single()
        assertEquals(listOf("1001", "Comedor", "Mas opciones de menu"),
            listOf("quien", "titulo", "sugerencia").map { sent[it].asString })
    }
}
