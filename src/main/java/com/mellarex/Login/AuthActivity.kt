/*
 * Sign-in screen that authenticates with FirebaseAuth, by email and password (new or existing
 * account) or by a Google account exchanged for a Firebase credential, and then looks the email up
 * over HTTP to load an employee record. On creation it starts three asynchronous Firestore reads
 * for links, reads an optional request or news id from the launch extras, and calls session(),
 * which reuses a stored "correo" to skip the form. Each successful sign-in and the stored-email
 * path reach consulta(), which saves the employee fields, subscribes to FCM topics and calls
 * showHome(), or opens ValidacionActivity when no employee comes back. progressDialog is created
 * in session() and dismissed on stop, on an empty stored email and on HTTP errors.
 */
package com.mellarex.Login

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.mellarex.InicioActivity
import com.mellarex.Mensajes.Errores
import com.mellarex.Mensajes.Mensaje
import com.mellarex.Network.HttpResponse
import com.mellarex.Network.Red
import com.mellarex.R
import com.mellarex.Solicitud.SolActivity
import com.mellarex.URL.Liga
import com.mellarex.URL.LigaContenido
import com.mellarex.URL.Link
import com.mellarex.databinding.ActivityAuthBinding
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson

@Suppress("DEPRECATION")
class AuthActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAuthBinding
    /**
     * A non-zero idnot or idsol picks the destination in showHome(); 0 means no id was passed, and
     * idsol is checked first there.
     */
    private var idnot: Int = 0
    private var idsol: Int = 0

    /**
     * Assigned in session(), which onCreate always calls, so onStop finds it initialized.
     */
    lateinit var progressDialog: Dialog
    lateinit var view: View
    /**
     * Filled by tokenCel() and also written to preferences under "token".
     */
    private var token = ""
    /**
     * urlp and urltc are set only when the Firestore reads in configurar() succeed; until then the
     * policy and terms dialogs load an empty string.
     */
    private var urlp = ""
    private var urltc = ""
    var context: Context = this

    //Google Activacion
    private val myActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Reached only on RESULT_OK; a cancelled chooser ends here with no message.
                val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                try {
                    // getResult throws ApiException when Google sign-in failed, which the catch
                    // below turns into VALIDACION_GOOGLE.
                    val account = task.getResult(ApiException::class.java)
                    if (account != null) {
                        // The id token exists because googleOnClick requested it with
                        // requestIdToken; the null argument is the access token.
                        val credential = GoogleAuthProvider.getCredential(account.idToken, null)
                        FirebaseAuth.getInstance().signInWithCredential(credential)
                            .addOnCompleteListener { res ->
                                if (res.isSuccessful) {
                                    // A Google account without an email reaches sessionSave as "".
                                    sessionSave(account.email ?: "")
                                } else {
                                    Mensaje.mensajeError(context, Errores.VALIDACION, view)
                                }
                            }
                    }
                } catch (e: ApiException) {
                    Mensaje.mensajeError(context, Errores.VALIDACION_GOOGLE, view)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it is in effect when the layout is inflated.
        setTheme(R.style.AppTheme_NoActionBar)
        super.onCreate(savedInstanceState)
        binding = ActivityAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)
        view = binding.root
        this.actionBar?.hide()
        title = "Inicio de sessión"
        // Only starts the Firestore reads; their results arrive later, after onCreate has
        // finished.
        configurar()
        val bundle = intent.extras
        bundle?.also {
            // The "title" extra selects which id to read; any other value, or no extras, leaves
            // both ids at 0.
            val cases: String? = it.getString("title", "")
            when (cases) {
                "Solicitud" -> {
                    // Bundle.getInt returns the default 0 when the key is missing or holds a
                    // String, so the fallback parses the String form, e.g. "42" gives 42.
                    idsol = it.getInt("idsol", 0)
                    if (idsol == 0) {
                        val idsolStr: String? = it.getString("idsol", "0")
                        idsol = Integer.parseInt(idsolStr)
                    }

                }
                "Noticia" -> {
                    idnot = it.getInt("idnot", 0)
                    if (idnot == 0) {
                        val idnotstr: String? = it.getString("idnot", "0")
                        idnot = Integer.parseInt(idnotstr)
                    }

                }
            }
        }
        // Runs after the ids are read so that a stored session going through consulta() and
        // showHome() sees them.
        session()
        binding.registrarbutton.setOnClickListener { registrarOnClick() }
        binding.loginbutton.setOnClickListener { loginOnClick() }
        binding.bngoogle.setOnClickListener { googleOnClick() }

        // Shows the policy page from urlp inside a WebView dialog that closes with "Aceptar".
        binding.etPolitica.setOnClickListener {
            val inflater: LayoutInflater = this.layoutInflater
            val builder = AlertDialog.Builder(this)
            val dialogView = inflater.inflate(R.layout.layout_politica, null)

            val webView = dialogView.findViewById<WebView>(R.id.webPolitica)

            webView.loadUrl(urlp)

            builder.setView(dialogView)
                .setPositiveButton("Aceptar") { dialog, _ ->
                    dialog.dismiss()
                }
            val dialog = builder.create()
            dialog.show() }

        // Same dialog layout as the policy, loading urltc instead.
        binding.etTerminos.setOnClickListener {

            val inflater: LayoutInflater = this.layoutInflater
            val builder = AlertDialog.Builder(this)
            val dialogView = inflater.inflate(R.layout.layout_politica, null)

            val webView = dialogView.findViewById<WebView>(R.id.webPolitica)

            webView.loadUrl(urltc)

            builder.setView(dialogView)
                .setPositiveButton("Aceptar") { dialog, _ ->
                    dialog.dismiss()
                }
            val dialog = builder.create()
            dialog.show()
        }
    }

    /**
     * Reads documents "1", "2" and "3" of the "Link" collection and stores each name under "url",
     * "urlp" and "urltc" in the shared preferences file; only the last two also fill the urlp and
     * urltc fields. The three reads are independent, so they may complete in any order.
     */
    fun configurar() { /*implementacion de los links que rescibe a traves de una colleccion*/
        val db = FirebaseFirestore.getInstance()
        //Configuracion 1
        val docRef = db.collection("Link").document("1")
        docRef.get()
            .addOnSuccessListener { documentSnapshot ->
                val link = documentSnapshot.toObject(Link::class.java)
                Log.d("TAG", link.toString())
                val editor = getSharedPreferences(getString(R.string.prefs_file), MODE_PRIVATE).edit()
                editor.putString("url", link!!.name)
                editor.apply()
            }
            .addOnFailureListener { e ->
                Log.d("TAG", e.message!!)
                Mensaje.mensajeError(context, Errores.NO_HAY_RED)
            }
        //Configuracion 2 Politica
        val docRef1 = db.collection("Link").document("2")
        docRef1.get()
            .addOnSuccessListener { documentSnapshot ->
                val link = documentSnapshot.toObject(Link::class.java)
                Log.d("TAG", link.toString())
                val editor = getSharedPreferences(getString(R.string.prefs_file), MODE_PRIVATE).edit()
                urlp = link!!.name!!
                editor.putString("urlp", link.name)
                editor.apply()
            }
            .addOnFailureListener {
                Mensaje.mensajeError(context, Errores.NO_HAY_RED)
            }

        //Configuracion 3 TC
        val docRef2 = db.collection("Link").document("3")
        docRef2.get()
            .addOnSuccessListener { documentSnapshot ->
                val link = documentSnapshot.toObject(Link::class.java)
                Log.d("TAG", link.toString())
                val editor = getSharedPreferences(getString(R.string.prefs_file), MODE_PRIVATE).edit()
                urltc = link!!.name!!
                editor.putString("urltc", link.name)
                editor.apply()
            }
            .addOnFailureListener {
                Mensaje.mensajeError(context, Errores.NO_HAY_RED)
            }
    }

    /**
     * Checks run in order: network, non-empty email, non-empty password, email pattern; the first
     * failing one picks the message, so an empty email with an empty password shows Errores.DATOS
     * from the email check.
     */
    private fun registrarOnClick() {  /*resgistrar a un nuevo usuario*/
        if (Red().isNetworkAvailable(context)) {
            if (binding.emailText.text.isNotEmpty()) {
                if (binding.passText.text.isNotEmpty()) {
                    if (Patterns.EMAIL_ADDRESS.matcher(binding.emailText.text).matches()) {
                        FirebaseAuth.getInstance()
                            .createUserWithEmailAndPassword(
                                binding.emailText.text.toString(),
                                binding.passText.text.toString()
                            )
                            .addOnCompleteListener { task ->
                                if (task.isSuccessful) {
                                    // The email of the created user, or "" when user or email is
                                    // null, is passed to sessionSave.
                                    val user = task.result?.user
                                    sessionSave(user?.email ?: "")

                                } else {
                                    Mensaje.mensajeError(context, Errores.VALIDACION, view)
                                }
                            }

                    } else {
                        Mensaje.showMsn(
                            "Error al registrar ",
                            "El correo debe ser valido",
                            context,
                            view
                        )
                    }
                } else {
                    Mensaje.mensajeError(context, Errores.DATOS, view)
                }
            } else {
                Mensaje.mensajeError(context, Errores.DATOS, view)
            }
        } else {
            Mensaje.mensajeError(this, Errores.NO_HAY_RED, view)
        }


    }

    /**
     * Same checks and messages as registrarOnClick, but signs into an existing account instead of
     * creating one.
     */
    private fun loginOnClick() { /*validar que el usuario exista*/
        if (Red().isNetworkAvailable(context)) {
            if (binding.emailText.text.isNotEmpty()) {
                if (binding.passText.text.isNotEmpty()) {
                    if (Patterns.EMAIL_ADDRESS.matcher(binding.emailText.text).matches()) {
                        FirebaseAuth.getInstance()
                            .signInWithEmailAndPassword(
                                binding.emailText.text.toString(),
                                binding.passText.text.toString()
                            )
                            .addOnCompleteListener { task ->
                                if (task.isSuccessful) {
                                    val user = task.result?.user
                                    sessionSave(user?.email ?: "")
                                } else {
                                    Mensaje.mensajeError(context, Errores.VALIDACION, view)
                                }
                            }

                    } else {
                        Mensaje.showMsn(
                            "Error al Iniciar",
                            "El correo debe ser valido",
                            context,
                            view
                        )
                    }
                } else {
                    Mensaje.mensajeError(context, Errores.DATOS, view)
                }
            } else {
                Mensaje.mensajeError(context, Errores.DATOS, view)
            }
        } else {
            Mensaje.mensajeError(context, Errores.NO_HAY_RED, view)
        }

    }

    private fun googleOnClick() { /*validar que el usuario exista*/
        if (Red().isNetworkAvailable(context)) {
            val googleConf: GoogleSignInOptions =
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.default_web_client_id))
                    .requestEmail()
                    .build()

            // signOut clears the cached Google account so the chooser is offered again instead of
            // silently reusing the last account.
            val googleClient = GoogleSignIn.getClient(this, googleConf)
            googleClient.signOut()
            myActivityResultLauncher.launch(googleClient.signInIntent)
        } else {
            Mensaje.mensajeError(context, Errores.NO_HAY_RED, view)
        }


    }

    /**
     * idsol has priority: a request id opens SolActivity, otherwise a news id opens InicioActivity
     * with the "Notificacion" extra, otherwise plain InicioActivity. This activity is not
     * finished, so it stays on the back stack.
     */
    fun showHome() {
        if (idsol != 0) {
            Log.d("idsolicitud", idsol.toString())
            val intent = Intent(context, SolActivity::class.java)
            intent.putExtra("idsol", idsol)
            startActivity(intent)
        } else if (idnot != 0) {
            Log.d("idnoticia", idnot.toString())
            val intent = Intent(context, InicioActivity::class.java)
            intent.putExtra("idnot", idnot)
            intent.putExtra("Notificacion", "Notificacion")
            startActivity(intent)
        } else {
            val intent = Intent(context, InicioActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onStop() {
        super.onStop()
        // Also covers the success path of consulta(), which leaves the dialog showing while
        // showHome starts the next activity.
        progressDialog.dismiss()
    }

    /**
     * Shows the progress dialog, then reuses the "correo" saved by consulta() on an earlier run;
     * an empty value means no session, so the dialog is dismissed and the form stays usable.
     */
    private fun session() {
        progressDialog = Dialog(this)
        progressDialog.setContentView(R.layout.dialog_custom_progress)
        progressDialog.show()
        val prefs = getSharedPreferences(getString(R.string.prefs_file), MODE_PRIVATE)
        val correoCel = prefs.getString("correo", "")
        if (correoCel != "" ) {
            consulta(correoCel!!)
        } else {
            progressDialog.dismiss()
        }
    }

    /**
     * consulta and tokenCel start independent asynchronous work; neither waits for the other.
     */
    private fun sessionSave(correo: String) { /*guardar la session del usuario en las preferences del dispositivo*/
        consulta(correo)
        tokenCel()

    }

    /**
     * On failure the error is only logged and the stored "token" keeps its earlier value.
     */
    private fun tokenCel() {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w("", "Fetching FCM registration token failed", task.exception)
                    return@addOnCompleteListener
                }
                // Get new FCM registration token
                token = task.result ?: ""

                val prefs = getSharedPreferences(getString(R.string.prefs_file), MODE_PRIVATE).edit()
                prefs.putString("token", token)
                prefs.apply()

                Log.d("TAG", "FCM token obtenido")
            }
    }

    /**
     * Builds the request URL by appending mail as it is to
     * LigaContenido.valor(Liga.EMPLEADO_CORREO) and parses the response with Gson as ApiLogin. A
     * non-null Empleado counts as a known employee; otherwise the user is sent to
     * ValidacionActivity.
     */
    private fun consulta(mail: String) {
        val red = Red()
        val correo: String = LigaContenido.valor(Liga.EMPLEADO_CORREO) + mail
        val gson = Gson()
        red.httpRequest(context,
            correo,
            object : HttpResponse() {
                override fun httpResponseSuccess(response: String) {
                    Log.d("TAG", "validando usuario")
                    val apiLogin: ApiLogin? = gson.fromJson(response, ApiLogin::class.java)
                    val empleado = apiLogin?.Empleado
                    if (empleado != null) {
                        val prefs =
                            getSharedPreferences(getString(R.string.prefs_file), MODE_PRIVATE).edit()
                        // NOMINA is stored as its string form, and "nombre" joins NOMBRE, PATERNO
                        // and MATERNO with single spaces.
                        prefs.putString("nomina", empleado.NOMINA.toString())
                        prefs.putString("depto", empleado.DEPTO)
                        prefs.putString(
                            "nombre",
                            empleado.NOMBRE + " " + empleado.PATERNO + " " + empleado.MATERNO
                        )
                        prefs.putString("fecalta", empleado.FECALTA)
                        prefs.putString("sindicato", empleado.SINDICATO)
                        prefs.putString("cargo", empleado.CARGO)
                        prefs.putString("activo", empleado.ACTIVO)
                        // "correo" is saved only after an employee is found, so session() skips
                        // the form on a later launch only for emails the lookup has accepted.
                        prefs.putString("correo", mail)
                        prefs.putString("curp", empleado.CURP)
                        prefs.putString("nseguro", empleado.NSEGURO)
                        prefs.putString("rfc", empleado.RFC)
                        prefs.apply()

                        // Suscripcion al tema de notificaciones para todos los usuarios
                        FirebaseMessaging.getInstance().subscribeToTopic("enviaratodos")
                            .addOnCompleteListener {
                                Log.d("TAG", "Suscrito al grupo de todos")
                            }
                        // Suscripcion al tema segun el sindicato del empleado
                        if (empleado.SINDICATO == "C") {
                            FirebaseMessaging.getInstance().subscribeToTopic("sendnosindicalizado")
                                .addOnCompleteListener {
                                    Log.d("TAG", "Suscrito al grupo de no sindicalizado")
                                }
                        } else {
                            FirebaseMessaging.getInstance().subscribeToTopic("sendsindicalizado")
                                .addOnCompleteListener {
                                    Log.d("TAG", "Suscrito al grupo de sindicalizado")
                                }
                        }

                        // Runs without waiting for the topic subscriptions, whose callbacks only
                        // log.
                        showHome()
                    } else {
                        Log.d("TAG", "usuario no registrado")
                        // The dialog is dismissed here because no home screen follows whose start
                        // would trigger onStop.
                        progressDialog.dismiss()
                        val intent = Intent(context, ValidacionActivity::class.java)
                        startActivity(intent)
                    }

                }

                override fun httpResponseError(response: String) {
                    progressDialog.dismiss()
                    // The exact response "Error Red" selects NO_HAY_RED; any other error text
                    // shows HTTP_ERROR.
                    if (response == "Error Red") {
                        Mensaje.mensajeError(context, Errores.NO_HAY_RED, view)
                    } else {
                        Mensaje.mensajeError(context, Errores.HTTP_ERROR, view)
                    }

                }
            })

    }

    override fun onBackPressed() {
        // Back closes this activity with finish().
        finish()
    }
}
