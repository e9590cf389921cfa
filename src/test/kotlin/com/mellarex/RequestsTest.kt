/*
 * Exercises requests against the test backend: creating one from the form, listing them per user,
 * and approving, rejecting and cancelling one in SolActivity. Outcomes are read from
 * backend.solicitudes, which holds each request as a JSON object, and from log lines that
 * pushesFor counts per request id. The session user (usuario, jefe or gerente) decides which lists
 * and actions a test reaches.
 */
package com.mellarex

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TableLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.mellarex.Home.HomeFragment
import com.mellarex.Solicitud.SolActivity
import com.mellarex.URL.LigaContenido
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

class RequestsTest : AppTest() {

    /**
     * first throws when no request has that id, so a missing request fails the test at once.
     */
    private fun request(id: Int) = backend.solicitudes.first { it["id"].asInt == id }

    /**
     * Waiting for the approver spinner's adapter makes sure the detail has loaded before the test
     * touches it.
     */
    private fun detail(id: Int, status: String): SolActivity = Robolectric.buildActivity(SolActivity::class.java,
        Intent(app, SolActivity::class.java).putExtra("idsol", id).putExtra("status", status)).setup().get()
        .also { activity -> idleUntil { activity.findViewById<Spinner>(R.id.spaprob).adapter != null } }

    private fun pick(spinner: Spinner, text: String) {
        // first throws if no item equals text; the wait covers a selection that settles
        // asynchronously.
        spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == text })
        idleUntil { spinner.selectedItem == text }
    }

    private fun newRequestForm(): View {
        session("usuario@mellarex.example", "1001", "Usuario")
        return drawerTo(main(), R.id.nav_New_Solicitud).requireView()
    }

    private fun pushesFor(id: Int) = ShadowLog.getLogsForTag("!_@rj@_@@_PASS:>").count { "\"idsol\":$id" in it.msg }

    @Test
    fun newRequestIsSentToTheChosenApproverAndReturnsHome() {
        val form = newRequestForm()
        val approvers = form.findViewById<Spinner>(R.id.spaprob)
        // The form is ready once the approvers are loaded and the table holds three rows.
        idleUntil { approvers.adapter != null && form.findViewById<TableLayout>(R.id.tablaSol).childCount == 3 }
        assertEquals("Nombre 1001", form.findViewById<TextView>(R.id.twNombre).text.toString())
        assertEquals("2015-03-01", form.findViewById<TextView>(R.id.tvfingreso).text.toString())
        assertEquals(listOf("2024-03-01", "2", "10", "12"), texts(form.findViewById<TableLayout>(R.id.tablaSol).getChildAt(1)))
        // The approver count is kept so that, after returning, the test can check no entries were
        // added again.
        val aprobadores = approvers.count
        pick(approvers, "Ramon")

        form.findViewById<EditText>(R.id.editTextDias).setText("2")
        form.findViewById<View>(R.id.editTextDelfrom).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2026, 2, 2) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs the date listener before the field is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2026-3-02", form.findViewById<EditText>(R.id.editTextDelfrom).text.toString())
        form.findViewById<EditText>(R.id.editTextAlto).setText("2026-3-03")
        form.findViewById<View>(R.id.ctvPagadas).performClick()
        form.findViewById<EditText>(R.id.txtComentarioPagado).setText("Pago de prima")
        val activity = form.context as MainActivity
        form.findViewById<View>(R.id.bnEnviar).performClick()

        // The third request and its single push are awaited together. Below, the typed start date
        // arrives as 2026-03-02T00:00:00, and the ticked paid option arrives as diapagado 1 with
        // its comment.
        idleUntil { backend.solicitudes.size == 3 && pushesFor(3) == 1 }
        val sent = request(3)
        assertEquals(listOf("1001", "3", "2001", "2", "1", "Pago de prima", "2026-03-02T00:00:00"),
            listOf("nomina", "estatus", "aprobador", "dias", "diapagado", "motivopago", "diafrom").map { sent[it].asString })
        assertTrue(drawerTo(activity, 0) is HomeFragment)

        // Going back reopens the form, which must still show three rows and the same approver
        // count, so nothing loaded earlier is appended again.
        activity.findNavController(R.id.nav_host_fragment).popBackStack()
        val again = drawerTo(activity, 0).requireView()
        idleUntil { again.findViewById<Spinner>(R.id.spaprob).adapter != null && again.findViewById<TableLayout>(R.id.tablaSol).childCount >= 3 }
        assertEquals("rows are not repeated on return", 3, again.findViewById<TableLayout>(R.id.tablaSol).childCount)
        assertEquals(aprobadores, again.findViewById<Spinner>(R.id.spaprob).count)
    }

    @Test
    fun requestFormRejectsMissingDaysAndDates() {
        val form = newRequestForm()
        fun send(expected: String) {
            form.findViewById<View>(R.id.bnEnviar).performClick()
            assertEquals(expected, ShadowToast.getTextOfLatestToast())
        }
        // The checks run in order (days, then start date, then end date), and none may add to the
        // two stored requests.
        send("ERROR DIAS Llena el campo dias")
        form.findViewById<EditText>(R.id.editTextDias).setText("2")
        send("ERROR FECHA_INI Error falta la fecha de inicio")
        form.findViewById<EditText>(R.id.editTextDelfrom).setText("2026-3-02")
        send("ERROR FECHA_FIN Error falta la fecha fin")
        assertEquals(2, backend.solicitudes.size)
    }

    @Test
    fun requestListsQueryTheChosenListAndOpenTheTappedRequest() {
        session("jefe@mellarex.example", "2001", "Jefe")
        val activity = main()
        val page = drawerTo(activity, R.id.nav_Solicitud).requireView()
        val list = page.findViewById<RecyclerView>(R.id.rvSolicitud)
        pick(page.findViewById(R.id.spBusqueda), "Solicitud X Aprobar")
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("1", row.findViewById<TextView>(R.id.txidReg).text.toString())
        assertEquals("Revision Jefe Directo", row.findViewById<TextView>(R.id.txestado).text.toString())

        row.performClick()
        // Tapping a row must open SolActivity with the id as an Int extra.
        val opened = nextStarted(activity)
        assertEquals(SolActivity::class.java.name, opened.component!!.className)
        assertEquals(1, opened.getIntExtra("idsol", 0))

        pick(page.findViewById(R.id.spBusqueda), "Aprobadas")
        idleUntil { list.findViewHolderForAdapterPosition(0)?.itemView?.let { texts(it).contains("Aprobada") } == true }
    }

    @Test
    fun usuarioIsLockedToItsOwnHistoryAndServerErrorsAreReported() {
        session("usuario@mellarex.example", "1001", "Usuario")
        val page = drawerTo(main(), R.id.nav_Solicitud).requireView()
        // For usuario the list choice is disabled, and its two requests load without a pick.
        assertFalse(page.findViewById<Spinner>(R.id.spBusqueda).isEnabled)
        val list = page.findViewById<RecyclerView>(R.id.rvSolicitud)
        idleUntil { list.adapter?.itemCount == 2 }

        // With the base URL at an unserved path, choosing Mi Historial on a new page must show the
        // HTTP error toast.
        LigaContenido.lugar = backend.baseUrl + "/sin-servicio"
        val jefe = drawerTo(main(), R.id.nav_Solicitud).requireView()
        pick(jefe.findViewById(R.id.spBusqueda), "Mi Historial")
        idleUntil { ShadowToast.getTextOfLatestToast() == "ERROR HTTP_ERROR Hubo un problema en la solicitud HTTP" }
    }

    @Test
    fun approvingMovesTheRequestToTheChosenApproverAndGoesHome() {
        session("jefe@mellarex.example", "2001", "Jefe")
        val activity = detail(1, "3")
        assertEquals("Revision Jefe Directo", activity.findViewById<TextView>(R.id.tvstatus).text.toString())
        assertEquals("Lucia Benavides Ortega", activity.findViewById<TextView>(R.id.twNombre).text.toString())
        assertEquals("2026-02-02", activity.findViewById<EditText>(R.id.editTextfrom).text.toString())
        pick(activity.findViewById(R.id.spaprob), "Silvia")
        activity.findViewById<View>(R.id.bnAceptar).performClick()

        // The move to MainActivity is checked right after the click, before any idle step; the
        // backend update and push are awaited afterwards.
        assertEquals(MainActivity::class.java.name, nextStarted(activity).component!!.className)
        idleUntil { request(1)["estatus"].asInt == 4 && pushesFor(1) == 1 }
        // Approving from status 3 leaves status 4, aprobador 2002, jefe "Nombre 2001", and request
        // 1 in the approved list kept under 2001.
        assertEquals("2002", request(1)["aprobador"].asString)
        assertEquals("Nombre 2001", request(1)["jefe"].asString)
        assertTrue(1 in backend.aprobadas["2001"]!!)
    }

    @Test
    fun approvalStepFollowsTheStatusLabel() {
        session("gerente@mellarex.example", "2002", "Gerente")
        var threads = 0
        // Each pair gives the status set before approving and the one expected after; from 6 it
        // stays 6, and the three passes must yield two pushes.
        for ((from, to) in listOf(4 to 5, 5 to 6, 6 to 6)) {
            request(1).addProperty("estatus", from)
            val activity = detail(1, "$from")
            pick(activity.findViewById(R.id.spaprob), "Hector")
            activity.findViewById<View>(R.id.bnAceptar).performClick()
            idleUntil { request(1)["estatus"].asInt == to }
            // The thread count is taken after the first pass, so the later passes may add at most
            // four threads.
            if (threads == 0) threads = Thread.activeCount()
        }
        assertEquals(2, pushesFor(1))
        assertTrue("each push starts no new request queue", Thread.activeCount() < threads + 5)
    }

    @Test
    fun rejectingSendsTheCommentToTheRequester() {
        session("jefe@mellarex.example", "2001", "Jefe")
        val activity = detail(1, "3")
        activity.findViewById<View>(R.id.bnRechazo).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.linearComment).visibility)
        // Quotes and a comma in the comment must arrive unchanged.
        activity.findViewById<EditText>(R.id.ettmcomentario).setText("No procede, dice: 'otra fecha'")
        activity.findViewById<View>(R.id.bnComment).performClick()

        idleUntil { request(1)["estatus"].asInt == 7 }
        assertEquals("No procede, dice: 'otra fecha'", request(1)["comentarios"].asString)
        // A rejection leaves status 7 and sets the approver to 0.
        assertEquals("0", request(1)["aprobador"].asString)
    }

    @Test
    fun onlyAnApprovedRequestCanBeCancelled() {
        session("usuario@mellarex.example", "1001", "Usuario")
        // Request 1 must be refused with the cancel error toast even though the status extra is 6.
        // Request 2, shown as Aprobada, opens the cancel dialog.
        val pending = detail(1, "6")
        shadowOf(pending).clickMenuItem(R.id.action_cancelar)
        assertEquals("ERROR CANCELAR No se puede cancelar esta solicitud", ShadowToast.getTextOfLatestToast())

        val approved = detail(2, "6")
        assertEquals("Aprobada", approved.findViewById<TextView>(R.id.tvstatus).text.toString())
        shadowOf(approved).clickMenuItem(R.id.action_cancelar)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Choosing RBC4 and typing a reason must send status 8 with that option's label followed
        // by the text.
        dialog.findViewById<RadioButton>(R.id.RBC4)!!.isChecked = true
        dialog.findViewById<EditText>(R.id.etcancel)!!.setText("cambio de planes")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        idleUntil { request(2)["estatus"].asInt == 8 }
        assertEquals("Otros... cambio de planes", request(2)["comentarios"].asString)
    }
}
