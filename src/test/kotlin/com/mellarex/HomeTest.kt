/*
 * These tests run InicioActivity, and MainActivity for the admin menu items, each from a session
 * that AppTest writes into the prefs. They cover the bottom-sheet buttons swapping the hosted
 * page, the exit confirmation, the profile dialog and the token upload on resume. They also cover
 * the admin news pushes and their hiding for other cargos, the image slider, and what a resume
 * does with no session, an active one or an inactive one.
 */
package com.mellarex

import android.content.DialogInterface
import android.os.Looper
import android.view.Menu
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.auth.FirebaseAuth
import com.mellarex.Home.HomeFragment
import com.mellarex.Login.ValidacionActivity
import com.mellarex.Noticias.NoticiasFragment
import com.mellarex.Otros.Acerca_de_Fragment
import com.mellarex.Pdf.PdfFragment
import com.mellarex.Rutas.MapsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.time.Duration

class HomeTest : AppTest() {

    private fun inicio(): InicioActivity = Robolectric.buildActivity(InicioActivity::class.java).setup().get()

    /**
     * idleFor moves the main looper's clock two seconds forward and runs whatever falls due in
     * that time, such as delayed posts that a plain idle leaves waiting.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun menu(activity: AppCompatActivity): Menu {
        settle()
        // InicioActivity's toolbar has the id barra and MainActivity's has toolbar. The menu is
        // read after settle so that queued menu work has run.
        return activity.findViewById<Toolbar>(if (activity is InicioActivity) R.id.barra else R.id.toolbar).menu
    }

    @Test
    fun sheetButtonsReplaceTheHostedFragmentAndCollapseTheSheet() {
        session("usuario@mellarex.example", "1001", "Usuario")
        val activity = inicio()
        val sheet = BottomSheetBehavior.from(activity.findViewById<View>(R.id.sheet))
        val pages = mapOf(R.id.bnNot to NoticiasFragment::class.java, R.id.bnMap to MapsFragment::class.java,
            R.id.bnNom to PdfFragment::class.java, R.id.bnAcerca to Acerca_de_Fragment::class.java,
            R.id.bnHome to HomeFragment::class.java)
        for ((button, page) in pages) {
            // Each pass expands the sheet again because the last click collapsed it. Checking for
            // expanded first shows that the later collapse comes from the click.
            sheet.state = BottomSheetBehavior.STATE_EXPANDED
            settle()
            assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.state)
            activity.findViewById<View>(button).performClick()
            settle()
            assertTrue(page.isInstance(activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)))
            assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.state)
        }
    }

    @Test
    fun salirClearsTheSessionAfterConfirmation() {
        session("usuario@mellarex.example", "1001", "Usuario")
        // With a Firebase user signed in, a null currentUser at the end shows that the
        // confirmation signs out of Firebase as well as clearing the prefs.
        FirebaseAuth.getInstance().signInWithEmailAndPassword("usuario@mellarex.example", "usuario123")
        val activity = inicio()
        activity.findViewById<View>(R.id.bnSalir).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { activity.isFinishing }

        assertTrue(prefs().all.isEmpty())
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun profileShowsTheStoredEmployee() {
        session("usuario@mellarex.example", "1001", "Usuario")
        val activity = inicio()
        // clickMenuItem runs the activity's item handling for perfil, and the dialog's values are
        // the ones session stored.
        shadowOf(activity).clickMenuItem(R.id.perfil)
        val dialog = ShadowDialog.getLatestDialog()

        assertEquals("1001", dialog.findViewById<TextView>(R.id.tvpnomina).text.toString())
        assertEquals("Nombre 1001", dialog.findViewById<TextView>(R.id.tvpnombre).text.toString())
        assertEquals("Produccion", dialog.findViewById<TextView>(R.id.tvpdepto).text.toString())
    }

    @Test
    fun everyResumeUploadsTheDeviceToken() {
        session("jefe@mellarex.example", "2001", "Jefe")
        // The token must be in the prefs before the activity starts, since the upload happens on
        // resume. The test then waits for the backend record of nomina 2001 to hold it.
        prefs().edit().putString("token", "token-de-jefe").commit()
        inicio()
        val jefe = backend.empleados.first { it["NOMINA"].asInt == 2001 }
        idleUntil { jefe["TOKEN"].asString == "token-de-jefe" }
    }

    @Test
    fun adminMenuQueuesTheNewsPushToTheDeviceAndToAll() {
        // With cargo ADMINISTRADOR the noticia item is expected to be visible, and
        // adminItemsStayHiddenForOtherCargos checks the reverse for Jefe.
        session("admin@mellarex.example", "9001", "ADMINISTRADOR")
        prefs().edit().putString("token", "token-admin").commit()
        val activity = inicio()
        assertTrue(menu(activity).findItem(R.id.noticia).isVisible)
        shadowOf(activity).clickMenuItem(R.id.noticia)
        shadowOf(activity).clickMenuItem(R.id.notificacion_todos)

        // The pushes are read back from the log under this tag. org.json writes slashes as
        // backslash-slash, which is why the topic path is matched in escaped form.
        val sent = ShadowLog.getLogsForTag("!_@rj@_@@_PASS:>").map { it.msg }
        assertTrue(sent.any { "\"to\":\"token-admin\"" in it && "\"title\":\"Noticia\"" in it })
        assertTrue(sent.any { "\"to\":\"\\/topics\\/enviaratodos\"" in it })
    }

    @Test
    fun adminItemsStayHiddenForOtherCargos() {
        session("jefe@mellarex.example", "2001", "Jefe")
        for (activity in listOf(inicio(), Robolectric.buildActivity(MainActivity::class.java).setup().get())) {
            val menu = menu(activity)
            assertFalse(menu.findItem(R.id.noticia).isVisible)
            assertFalse(menu.findItem(R.id.notificacion_todos).isVisible)
        }
    }

    @Test
    fun homeSliderRadioButtonsPickTheShownImage() {
        session("usuario@mellarex.example", "1001", "Usuario")
        val activity = inicio()
        val flipper = activity.findViewById<ViewFlipper>(R.id.vFlipper)
        // The flipper has two children, so the indices are 0 and 1. Clicking b first makes the
        // move away from 0 visible before a brings it back.
        assertEquals(2, flipper.childCount)
        activity.findViewById<RadioButton>(R.id.b).performClick()
        assertEquals(1, flipper.displayedChild)
        activity.findViewById<RadioButton>(R.id.a).performClick()
        assertEquals(0, flipper.displayedChild)
    }

    @Test
    fun resumeKeepsAnActiveSessionClosesWithoutOneAndValidatesOthers() {
        assertTrue(main().isFinishing)
        assertNull("no route download behind a closing screen", ShadowDialog.getLatestDialog())
        // Robolectric keeps started activities per application, so clearing them keeps the first
        // screen's starts out of the nextStarted checks below.
        shadowOf(app).clearNextStartedActivities()
        assertTrue(inicio().isFinishing)

        session("usuario@mellarex.example", "1001", "Usuario")
        val active = inicio()
        assertFalse(active.isFinishing)
        // An active session stays on the screen and starts nothing else.
        assertNull(nextStarted(active))

        // session overwrites the prefs, and nomina 1002 must exist in backend.empleados, since
        // session reads the CURP from there.
        session("baja@mellarex.example", "1002", "Usuario", activo = "N")
        val inactive = inicio()
        assertEquals(ValidacionActivity::class.java.name, nextStarted(inactive).component!!.className)
    }
}
