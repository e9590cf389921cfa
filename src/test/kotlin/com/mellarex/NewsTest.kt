/*
 * Checks the news screens: the list opened from InicioActivity, single items opened by id from a
 * push-style intent, and how failures are reported. fromPush builds NoticiaActivity with the
 * "Notificacion" marker and the id as a String extra, while tapping a list row must pass the id as
 * an Int. Results are read from views, toasts and dialogs once idleUntil returns.
 */
package com.mellarex

import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mellarex.Noticias.AdapterNoticia
import com.mellarex.Noticias.NoticiaActivity
import com.mellarex.URL.LigaContenido
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class NewsTest : AppTest() {

    private fun fromPush(idnot: String): NoticiaActivity = Robolectric.buildActivity(NoticiaActivity::class.java,
        Intent(app, NoticiaActivity::class.java).putExtra("Notificacion", "Notificacion").putExtra("idnot", idnot))
        .setup().get()

    /**
     * The cast needs the ImageView to hold a BitmapDrawable. For an item without an image the
     * expected result is such a drawable with a null bitmap, because a null drawable would fail
     * the cast.
     */
    private fun bitmap(activity: NoticiaActivity) =
        (activity.findViewById<ImageView>(R.id.imgnoticia).drawable as BitmapDrawable).bitmap

    @Test
    fun newsListShowsTheItemsAndOpensTheTappedOne() {
        session("usuario@mellarex.example", "1001", "Usuario")
        val activity = Robolectric.buildActivity(InicioActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.bnNot).performClick()
        // Waiting for position 1 makes sure both rows are bound before either is read.
        idleUntil { activity.findViewById<RecyclerView>(R.id.rvNoticia)?.findViewHolderForAdapterPosition(1) != null }
        val list = activity.findViewById<RecyclerView>(R.id.rvNoticia)
        assertEquals(2, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(listOf("Recursos Humanos", "Campana de salud"), texts(first))
        assertNotNull(first.findViewById<ImageView>(R.id.imgnoticia).drawable)
        // The second item has no image, so its row must show no drawable.
        assertNull(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<ImageView>(R.id.imgnoticia).drawable)

        first.performClick()
        val opened = nextStarted(activity)
        assertEquals(NoticiaActivity::class.java.name, opened.component!!.className)
        assertEquals(1, opened.getIntExtra("idnot", 0))

        // Binding item 1 into the holder that showed item 0 checks that a reused row drops the
        // previous picture.
        val recycled = list.findViewHolderForAdapterPosition(0) as AdapterNoticia.ViewHolder
        (list.adapter as AdapterNoticia).bindViewHolder(recycled, 1)
        assertNull(recycled.itemView.findViewById<ImageView>(R.id.imgnoticia).drawable)
    }

    @Test
    fun newsItemFromAPushMessageIsFetchedById() {
        val activity = fromPush("1")
        idleUntil { activity.findViewById<TextView>(R.id.tvtitulo).text.toString() == "Campana de salud" }
        assertEquals("Recursos Humanos", activity.title)
        assertNotNull(bitmap(activity))
    }

    @Test
    fun newsItemWithoutImageShowsItsTextOnly() {
        val activity = fromPush("2")
        idleUntil { activity.findViewById<TextView>(R.id.tvtitulo).text.toString() == "Torneo de futbol" }
        assertNull(bitmap(activity))
    }

    @Test
    fun failuresTellNoNetworkApartFromHttpErrors() {
        session("usuario@mellarex.example", "1001", "Usuario")
        val inicio = Robolectric.buildActivity(InicioActivity::class.java).setup().get()
        // The base URL points at an unserved path, so the list request fails. The progress dialog
        // must then be closed, and the URL is restored before the next part.
        LigaContenido.lugar = backend.baseUrl + "/sin-servicio"
        inicio.findViewById<View>(R.id.bnNot).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertFalse("the list's progress closes on failure", ShadowDialog.getLatestDialog().isShowing)
        LigaContenido.lugar = backend.baseUrl
        // Resetting the toast record means the next wait sees only a new toast.
        ShadowToast.reset()

        // An id the backend does not serve must produce the HTTP error toast.
        fromPush("99")
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("ERROR HTTP_ERROR Hubo un problema en la solicitud HTTP", ShadowToast.getTextOfLatestToast())

        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // No idle step follows, so the no-network toast must already be shown while the activity
        // is created.
        fromPush("1")
        assertEquals("ERROR NO_HAY_RED No hay una conexión disponible", ShadowToast.getTextOfLatestToast())
    }
}
