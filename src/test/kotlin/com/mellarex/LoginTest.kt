/*
 * Drives the login flow of AuthActivity under Robolectric and checks which screen each path opens
 * and what profile it stores. Most tests build the activity through authWith and read the outcome
 * from the next started activity and from prefs(). Email sign-in, registration, Google sign-in and
 * a stored "correo" all lead to InicioActivity, and an unknown employee leads to
 * ValidacionActivity. Bad input or no network must start nothing and store no nómina.
 */
package com.mellarex

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.webkit.WebView
import android.widget.EditText
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.mellarex.Login.AuthActivity
import com.mellarex.Login.ValidacionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class LoginTest : AppTest() {

    /**
     * startFirebase runs before the activity is built. The fields are filled only after setup(),
     * so whatever the activity does while it is created and resumed sees them empty; tests that
     * rely on a stored session pass empty strings.
     */
    private fun authWith(email: String, password: String): AuthActivity {
        startFirebase()
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.emailText).setText(email)
        activity.findViewById<EditText>(R.id.passText).setText(password)
        return activity
    }

    private fun nextScreen(activity: Activity): String {
        var next: Intent? = null
        // The lambda records the started intent and reports whether one exists, so once idleUntil
        // returns on true, next holds the non-null intent that the !! below needs.
        idleUntil { next = nextStarted(activity); next != null }
        return next!!.component!!.className
    }

    @Test
    fun signInStoresTheProfileAndOpensHome() {
        val activity = authWith("usuario@mellarex.example", "usuario123")
        activity.findViewById<android.view.View>(R.id.loginbutton).performClick()

        assertEquals(InicioActivity::class.java.name, nextScreen(activity))
        // Each profile field is read from its own preference key, so a sign-in that opened home
        // but skipped storing any one field fails here.
        assertEquals("1001", prefs().getString("nomina", null))
        assertEquals("Lucia Benavides Ortega", prefs().getString("nombre", null))
        assertEquals("Usuario", prefs().getString("cargo", null))
        assertEquals("S", prefs().getString("activo", null))
        assertEquals("BEOL900312MCLNRC04", prefs().getString("curp", null))
        assertEquals("usuario@mellarex.example", prefs().getString("correo", null))
    }

    @Test
    fun registerCreatesTheAccountAndOpensHome() {
        val activity = authWith("rh@mellarex.example", "nueva123")
        activity.findViewById<android.view.View>(R.id.registrarbutton).performClick()

        assertEquals(InicioActivity::class.java.name, nextScreen(activity))
        assertEquals("2003", prefs().getString("nomina", null))
    }

    @Test
    fun googleSignInContinuesWithTheAccountOfTheResult() {
        // Google sign-in does not read the form, so the fields stay empty.
        val activity = authWith("", "")
        activity.findViewById<android.view.View>(R.id.bngoogle).performClick()
        // The intent the button launched for a result is answered with RESULT_OK and the account
        // under "googleSignInAccount"; the expected nómina 2001 belongs to that account's email.
        val signIn = shadowOf(activity).nextStartedActivityForResult
        val account = GoogleSignInAccount.zaa(
            """{"id":"7","tokenId":"google-id-token","email":"jefe@mellarex.example",
               "expirationTime":"99999999999","grantedScopes":[],"obfuscatedIdentifier":"7"}""")
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK,
            Intent().putExtra("googleSignInAccount", account))

        assertEquals(InicioActivity::class.java.name, nextScreen(activity))
        assertEquals("2001", prefs().getString("nomina", null))
    }

    @Test
    fun storedSessionSkipsTheForm() {
        // commit() writes synchronously, so the email is stored before authWith creates the
        // activity, which can then skip the form.
        prefs().edit().putString("correo", "gerente@mellarex.example").commit()
        val activity = authWith("", "")

        assertEquals(InicioActivity::class.java.name, nextScreen(activity))
        assertEquals("2002", prefs().getString("nomina", null))
    }

    @Test
    fun unknownEmployeeOpensValidation() {
        prefs().edit().putString("correo", "nadie@mellarex.example").commit()
        val activity = authWith("", "")

        assertEquals(ValidacionActivity::class.java.name, nextScreen(activity))
    }

    @Test
    fun validationScreenOpensWithItsToolbar() {
        val activity = Robolectric.buildActivity(ValidacionActivity::class.java).setup().get()
        val toolbar = activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        assertEquals(app.getString(R.string.title_validacion), toolbar.title)
    }

    @Test
    fun privacyAndTermsShowTheStoredLinks() {
        val activity = authWith("", "")
        // The two links reach the preferences asynchronously under "urltc" and "urlp", and the
        // click waits until both keys exist.
        idleUntil { prefs().getString("urltc", null) != null && prefs().getString("urlp", null) != null }
        activity.findViewById<android.view.View>(R.id.etPolitica).performClick()
        val politica = ShadowDialog.getLatestDialog().findViewById<WebView>(R.id.webPolitica)
        assertEquals("https://portal.mellarex.example/politica-de-privacidad", shadowOf(politica).lastLoadedUrl)

        // The terms link is checked from InicioActivity, which needs a session; its dialog uses
        // the same webPolitica WebView id.
        session("usuario@mellarex.example", "1001", "Usuario")
        val inicio = Robolectric.buildActivity(InicioActivity::class.java).setup().get()
        inicio.findViewById<android.view.View>(R.id.etTerminos).performClick()
        val terminos = ShadowDialog.getLatestDialog().findViewById<WebView>(R.id.webPolitica)
        assertEquals("https://portal.mellarex.example/terminos-y-condiciones", shadowOf(terminos).lastLoadedUrl)
    }

    @Test
    fun signInRejectsEmptyFieldsBadEmailWrongPasswordAndNoNetwork() {
        // Each attempt builds a fresh activity, waits for the expected title:message text on
        // screen, then requires that no activity was started.
        fun tryLogin(email: String, password: String, expected: String) {
            val activity = authWith(email, password)
            activity.findViewById<android.view.View>(R.id.loginbutton).performClick()
            idleUntil { screen(activity).any { it == expected } }
            assertEquals(null, nextStarted(activity))
        }
        tryLogin("", "usuario123", "ERROR DATOS:Llene los campos")
        tryLogin("usuario@mellarex.example", "", "ERROR DATOS:Llene los campos")
        tryLogin("usuario.mellarex", "usuario123", "Error al Iniciar:El correo debe ser valido")
        tryLogin("usuario@mellarex.example", "otra", "ERROR VALIDACION:Se ha producido un error autenticando al usuario")
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The cleared network stays in effect for the rest of this test, so the no-network case
        // runs last.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        tryLogin("usuario@mellarex.example", "usuario123", "ERROR NO_HAY_RED:No hay una conexión disponible")
        assertTrue(prefs().getString("nomina", null) == null)
    }
}
