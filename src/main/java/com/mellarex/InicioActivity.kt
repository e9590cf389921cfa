/*
 * Main signed-in screen: it hosts one fragment container that a bottom sheet of buttons switches
 * between home, news, map, PDF and about views, and it shows policy, terms and profile dialogs.
 * Each onResume checks the stored session flag, may start the first-run route download, and posts
 * the device token with the email to the server. guardarRutas fetches the routes and hands them to
 * operacionBasedatos, which writes them into the local SQLite database off the main thread.
 * progressDialog is shared between the callers and guardarRutas, so it must be assigned before
 * each download starts. idcel is set in onResume and read by the admin notification menu item.
 */
package com.mellarex

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.mellarex.BdRuta.ClssClase.SaveLugar
import com.mellarex.BdRuta.ClssClase.SaveRuta
import com.mellarex.BdRuta.ClssClase.SaveTrayecto
import com.mellarex.BdRuta.MyDBHelper
import com.mellarex.Home.HomeFragment
import com.mellarex.Login.ValidacionActivity
import com.mellarex.Mensajes.Errores
import com.mellarex.Mensajes.Mensaje
import com.mellarex.Menu.AdapterMenu
import com.mellarex.Menu.ClssMenu
import com.mellarex.Modelo.FirstTimeRun
import com.mellarex.Network.HttpPostRequest
import com.mellarex.Network.HttpResponse
import com.mellarex.Network.Red
import com.mellarex.Network.Respuesta
import com.mellarex.Network.VolleySingleton
import com.mellarex.Noticias.NoticiaActivity
import com.mellarex.Noticias.NoticiasFragment
import com.mellarex.Notificacion.MensajeSet
import com.mellarex.Otros.Acerca_de_Fragment
import com.mellarex.Pdf.PdfFragment
import com.mellarex.Rutas.ApiRuta
import com.mellarex.Rutas.MapsFragment
import com.mellarex.URL.Liga
import com.mellarex.URL.LigaContenido
import com.mellarex.databinding.ActivityInicioBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Settings, session flag, token and email are all read from the same private preferences file
 * named by R.string.prefs_file.
 */
class InicioActivity : AppCompatActivity() {

    private lateinit var binding: ActivityInicioBinding

    /**
     * News id taken from a notification launch and forwarded to NoticiaActivity; it stays 0 when
     * the launch did not come from a notification.
     */
    private var idnot: Int = 0
    /**
     * Assigned just before each route download and dismissed by guardarRutas; reading it before
     * the first assignment throws UninitializedPropertyAccessException.
     */
    lateinit var progressDialog: Dialog
    private lateinit var rvMenu: RecyclerView
    /**
     * Root of the inflated layout, passed to Mensaje.mensajeError as the view the error messages
     * attach to.
     */
    lateinit var view: View
    /**
     * Item list handed to mAdapter by initRecycler; it starts empty.
     */
    private var row: ArrayList<ClssMenu> = arrayListOf()
    private val mAdapter = AdapterMenu()
    /**
     * Device token last read in onResume, or empty text when none is stored; the "noticia" menu
     * item sends to it.
     */
    private var idcel: String = ""
    var context: Context = this
    /**
     * Privacy policy URL read from preferences in onCreate; a missing key leaves it empty, and the
     * WebView then loads an empty URL.
     */
    var urlp: String = ""
    /**
     * Terms URL, read and defaulted the same way as urlp.
     */
    var urltc: String = ""

    /**
     * Builds the layout and wires every button before the toolbar becomes the action bar, which
     * the options menu methods then fill.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

            binding = ActivityInicioBinding.inflate(layoutInflater)
            setContentView(binding.root)

            view = binding.root

            val prefs = getSharedPreferences(getString(R.string.prefs_file), Context.MODE_PRIVATE)
            urlp = prefs.getString("urlp", "")!!
            urltc = prefs.getString("urltc", "")!!

            // With an 80 pixel peek height, only a strip of the bottom sheet shows until it is
            // dragged open.
            val bottomSheet = BottomSheetBehavior.from(binding.sheet)
            bottomSheet.peekHeight = 80
            bottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
            // FLAG_SECURE stops screenshots and hides the window content in the recent-apps view.
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

            // The policy and terms dialogs share the layout_politica view and differ only in the
            // URL loaded into its WebView.
            binding.etPolitica.setOnClickListener {
                val inflater = this@InicioActivity.layoutInflater
                val dialog = AlertDialog.Builder(this@InicioActivity)
                val dialogView = inflater.inflate(R.layout.layout_politica, null)
                val myWebView = dialogView.findViewById<WebView>(R.id.webPolitica)
                myWebView.loadUrl(urlp)
                dialog.setView(dialogView)
                dialog.setPositiveButton("Aceptar") { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                }
                val alertDialog = dialog.create()
                alertDialog.show()
            }


            binding.etTerminos.setOnClickListener {
                val inflater = this@InicioActivity.layoutInflater
                val dialog = AlertDialog.Builder(this@InicioActivity)
                val dialogView = inflater.inflate(R.layout.layout_politica, null)
                val myWebView = dialogView.findViewById<WebView>(R.id.webPolitica)
                myWebView.loadUrl(urltc)
                dialog.setView(dialogView)

                dialog.setPositiveButton("Aceptar") { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                }
                val alertDialog = dialog.create()
                alertDialog.show()
            }


            // Shows the map like bnMap does, but leaves the bottom sheet in its current state.
            binding.updMap.setOnClickListener {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.nav_host_fragment, MapsFragment()).commit()
            }

            // The dialog is created before guardarRutas, which dismisses it on both success and
            // error.
            binding.descarga.setOnClickListener {
                progressDialog = Dialog(context)
                progressDialog.setContentView(R.layout.dialog_custom_progress)
                progressDialog.show()
                guardarRutas()
            }

            // Each navigation button swaps the fragment in nav_host_fragment and collapses the
            // sheet so the new fragment is not covered.
            binding.bnHome.setOnClickListener {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.nav_host_fragment, HomeFragment()).commit()
                BottomSheetBehavior.from(binding.sheet).state =
                    BottomSheetBehavior.STATE_COLLAPSED
            }

            binding.bnNot.setOnClickListener {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.nav_host_fragment, NoticiasFragment()).commit()
                BottomSheetBehavior.from(binding.sheet).state =
                    BottomSheetBehavior.STATE_COLLAPSED
            }

            binding.bnMap.setOnClickListener {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.nav_host_fragment, MapsFragment()).commit()
                BottomSheetBehavior.from(binding.sheet).state =
                    BottomSheetBehavior.STATE_COLLAPSED
            }

            binding.bnNom.setOnClickListener {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.nav_host_fragment, PdfFragment()).commit()
                BottomSheetBehavior.from(binding.sheet).state =
                    BottomSheetBehavior.STATE_COLLAPSED
            }

            binding.bnAcerca.setOnClickListener {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.nav_host_fragment, Acerca_de_Fragment()).commit()
                BottomSheetBehavior.from(binding.sheet).state =
                    BottomSheetBehavior.STATE_COLLAPSED
            }

            // The sheet is collapsed before the logout confirmation opens; the session is only
            // cleared if the user answers "Si".
            binding.bnSalir.setOnClickListener {
                BottomSheetBehavior.from(binding.sheet).state =
                    BottomSheetBehavior.STATE_COLLAPSED
                showOptions(context)
            }

            val bundle = intent.extras
            if (bundle != null) {
                // The extras must carry "Notificacion" with that same text; other launches skip
                // the forwarding.
                if (bundle.getString("Notificacion", "") == "Notificacion") {
                    // getInt yields 0 when the id is missing or was stored as a string, so the
                    // string form is tried next. For example, an extra of "42" becomes 42, and no
                    // extra at all parses "0" to 0. A non-numeric string makes parseInt throw
                    // NumberFormatException.
                    idnot = bundle.getInt("idnot", 0)
                    if (idnot == 0) {
                        val idn = bundle.getString("idnot", "0")
                        idnot = Integer.parseInt(idn)
                    }
                    val myIntent = Intent(this, NoticiaActivity::class.java)
                    myIntent.putExtra("idnot", idnot)
                    myIntent.putExtra("Notificacion", "Notificacion")
                    startActivity(myIntent)
                }
            }

            val toolbar = findViewById<Toolbar>(R.id.barra)
            setSupportActionBar(toolbar)
    }

    /**
     * The two admin items are made visible only when the stored cargo equals "ADMINISTRADOR"; for
     * any other or missing cargo they keep the visibility set by the inflated menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        val prefs = getSharedPreferences(getString(R.string.prefs_file), MODE_PRIVATE)
        val cargo = prefs.getString("cargo", null)
        if (cargo == "ADMINISTRADOR") {
            val not = menu.findItem(R.id.noticia)
            val noti = menu.findItem(R.id.notificacion_todos)
            not.setVisible(true)
            noti.setVisible(true)
        }
        return true
    }

    /**
     * Clears every preference, including the "activo" session flag and the stored URLs, then signs
     * out of Firebase and closes the activity. The cleared flag makes a later onResume of this
     * class finish right away.
     */
    private fun salirOnClick() {

        val prefs = getSharedPreferences(getString(R.string.prefs_file), Context.MODE_PRIVATE)
        val editor = prefs.edit()

        editor.clear()
        editor.apply()

        FirebaseAuth.getInstance().signOut()

        this@InicioActivity.finish()
    }

    /**
     * Every handled item returns true to consume the event. nav_pdf returns true with no further
     * action, and unknown ids fall through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.nav_pdf -> {
                true
            }

            R.id.action_salir -> {
                showOptions(this@InicioActivity)
                true
            }

            R.id.noticia -> {
                // idcel is filled in onResume, so this targets the token read on the last resume.
                // The push goes through the app's one request queue.
                VolleySingleton.getInstance(this).addToRequestQueue(
                    MensajeSet().notificacion(
                        idcel,
                        "Noticia",
                        "Primera noticia",
                        1
                    )
                )

                true
            }

            // Sends a broadcast push with fixed title and text through the shared Volley queue; it
            // does not depend on idcel.
            R.id.notificacion_todos -> {

                VolleySingleton.getInstance(this).addToRequestQueue(
                    MensajeSet().notificacionTodos(
                        "Notificacion para Todos", "pruebas para Noticias de Denso Asmx", 1
                    )
                )

                true
            }

            // Fills the profile dialog with the stored nomina, nombre and depto values, any of
            // which may be null. The window background is set after create() because the window
            // exists only from that point; bnclose dismisses the dialog.
            R.id.perfil -> {
                val inflater = this@InicioActivity.layoutInflater
                val dialog = AlertDialog.Builder(this@InicioActivity)
                val prefs =
                    getSharedPreferences(getString(R.string.prefs_file), Context.MODE_PRIVATE)

                val dialogView = inflater.inflate(R.layout.layout_perfil, null)
                val bnexit = dialogView.findViewById<Button>(R.id.bnclose)
                val perfilNomina = dialogView.findViewById<TextView>(R.id.tvpnomina)
                val perfilNombre = dialogView.findViewById<TextView>(R.id.tvpnombre)
                val perfilCargo = dialogView.findViewById<TextView>(R.id.tvpdepto)
                perfilNomina.text = prefs.getString("nomina", null)
                perfilNombre.text = prefs.getString("nombre", null)
                perfilCargo.text = prefs.getString("depto", null)
                dialog.setView(dialogView)
                val alertDialog = dialog.create()
                val drawable = ContextCompat.getDrawable(
                    alertDialog.context,
                    R.drawable.fondomsn
                )
                alertDialog.window?.setBackgroundDrawable(drawable)
                bnexit.setOnClickListener {
                    alertDialog.dismiss()
                }
                alertDialog.show()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Runs on every return to the screen, so the session check, the first-run test and the token
     * post all repeat each time.
     */
    override fun onResume() {
        super.onResume()

        val prefs = getSharedPreferences(getString(R.string.prefs_file), Context.MODE_PRIVATE)
        val activo = prefs.getString("activo", "")

        // An empty "activo" means no session is stored, so the screen closes and nothing else runs.
        // "S" keeps it open. Any other value opens ValidacionActivity on top, and onResume runs
        // again on return; the rest of this method still runs then.
        when (activo) {
            "" -> {
                this@InicioActivity.finish()
                return
            }

            "S" -> {

            }

            else -> {
                val myIntent = Intent(this, ValidacionActivity::class.java)
                startActivity(myIntent)
            }
        }

        // What counts as a first run is decided inside FirstTimeRun; only its -1 result is acted
        // on here.
        val firstRun = FirstTimeRun()
        val status = firstRun.getFirstTimeRun(this)

        // -1 from getFirstTimeRun triggers the route download. The dialog must be assigned before
        // guardarRutas, because both of its callbacks dismiss it.
        if (status == -1) {
            progressDialog = Dialog(this)
            progressDialog.setContentView(R.layout.dialog_custom_progress)
            progressDialog.show()
            guardarRutas()
        }

        // A missing token is sent and used as the device target as an empty text.
        idcel = prefs.getString("token", null) ?: ""
        // A missing email becomes the text "null", because toString on a null String? returns that
        // word, and it is sent as such in CORREO.
        val email = (prefs.getString("correo", null) as String?).toString()

        val json = JSONObject()
        json.put("TOKEN", idcel)
        json.put("CORREO", email)
        val url: String = LigaContenido.valor(Liga.GUARDA_TOKEN)

        // The token post reports only to the log on success. A response that Gson cannot parse is
        // caught and logged, so it never reaches the user.
        Red().httpPostRequest(applicationContext, url, json, object : HttpPostRequest {
            @SuppressLint("LogNotTimber")
            override fun httpResponseSuccess(response: String) {
                try {
                    Log.d("TAG", idcel)
                    val respuesta = Gson().fromJson(response, Respuesta::class.java)
                    Log.d("TAG", "token actualizado ${respuesta.messaje}")
                } catch (e: Exception) {
                    Log.d("Error",e.toString())
                }
            }

            // The text "Error Red" selects the no-network message; every other error string shows
            // the generic HTTP error.
            override fun httpResponseError(response: String) {
                if (response == "Error Red") {
                    Mensaje.mensajeError(this@InicioActivity.context, Errores.NO_HAY_RED, this@InicioActivity.view)
                } else {
                    Mensaje.mensajeError(this@InicioActivity.context, Errores.HTTP_ERROR, this@InicioActivity.view)
                }
            }
        })
    }


    /**
     * Confirmation dialog for logout; "Si" runs salirOnClick before dismissing, and "No" only
     * dismisses.
     */
    private fun showOptions(context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Estas seguro de cerrar session")
        builder.setPositiveButton("Si") { dialog: DialogInterface, _: Int ->
            salirOnClick()
            dialog.dismiss()
        }
        builder.setNegativeButton("No") { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
        }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Callers show progressDialog first, because both callbacks dismiss it. The response is parsed
     * with Gson into ApiRuta before any database work starts.
     */
    private fun guardarRutas() {

        val url = LigaContenido.valor(Liga.CONSULTA_RUTAS)
        Log.d("TAG", url)
        Red().httpRequest(this@InicioActivity, url, object : HttpResponse() {
            override fun httpResponseSuccess(response: String) {

                val lista = Gson().fromJson(response, ApiRuta::class.java)

                // The database is rebuilt off the main thread; the dialog is closed on it unless the
                // activity was destroyed meanwhile
                lifecycleScope.launch(Dispatchers.Default) {
                    operacionBasedatos(lista)
                    withContext(Dispatchers.Main) {
                        progressDialog.dismiss()
                    }
                }
            }

            // The dialog is dismissed before the message is shown, and the stored routes are left
            // untouched because operacionBasedatos never ran.
            override fun httpResponseError(response: String) {
                progressDialog.dismiss()
                if (response == "Error Red") {
                    Mensaje.mensajeError(this@InicioActivity.context, Errores.NO_HAY_RED, this@InicioActivity.view)
                } else {
                    Mensaje.mensajeError(this@InicioActivity.context, Errores.HTTP_ERROR, this@InicioActivity.view)
                }
            }
        })
    }

    /**
     * Runs on Dispatchers.Default from guardarRutas. It opens one writable handle, passes it to
     * every insert and closes the helper at the end.
     */
    fun operacionBasedatos(lista: ApiRuta) {

        val myDBHelper = MyDBHelper(applicationContext)
        val myDatabase = myDBHelper.writableDatabase
        // The helper's own onUpgrade is called directly with the current version and the next one,
        // so whatever it does to the tables happens before any new row is inserted.
        myDBHelper.onUpgrade(myDatabase, myDatabase.version, myDatabase.version + 1)

        // Each route is inserted first, then its trayectos, then its paradas, so child rows follow
        // their parent route. For example, 2 routes with 3 trayectos and 2 paradas each give 2
        // route rows, 6 trayecto rows and 4 lugar rows. An empty Rutas list leaves only the
        // upgrade step.
        for (i in lista.Rutas.indices) {

            // id is a var because it is reused for the trayecto and parada ids inside the inner
            // loops.
            var id = lista.Rutas[i].Id
            var nombre = lista.Rutas[i].Nombre

            val r = SaveRuta(id, nombre)
            myDBHelper.newRuta(r, myDatabase)

            for (j in lista.Rutas[i].Trayectos.indices) {

                id = lista.Rutas[i].Trayectos[j].id
                val idruta = lista.Rutas[i].Trayectos[j].ruta
                val lat = lista.Rutas[i].Trayectos[j].lat
                val lon = lista.Rutas[i].Trayectos[j].lon
                val referencia = lista.Rutas[i].Trayectos[j].referencia

                val t = SaveTrayecto(id, idruta, lat, lon, referencia)
                myDBHelper.newTrayecto(t, myDatabase)
            }

            for (k in lista.Rutas[i].Paradas.indices) {
                id = lista.Rutas[i].Paradas[k].id
                val idruta = lista.Rutas[i].Paradas[k].ruta
                val name = lista.Rutas[i].Paradas[k].nombre
                // A stop's tiempo value is stored as the hora field of SaveLugar; the ruta field
                // is taken from the stop itself, not from the enclosing route.
                val hora = lista.Rutas[i].Paradas[k].tiempo
                val lat = lista.Rutas[i].Paradas[k].lat
                val lon = lista.Rutas[i].Paradas[k].lon

                val l = SaveLugar(id, idruta, name, hora, lat, lon)
                myDBHelper.newLugar(l, myDatabase)
            }
        }
        // The helper is closed only after all routes are written; Log then confirms the rebuild.
        myDBHelper.close()
        Log.d("TAG", "Rutas actualizadas")
    }

    /**
     * One span with HORIZONTAL orientation lays the menu items out in a single row that scrolls
     * sideways.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initRecycler(context: Context) {
        rvMenu.setHasFixedSize(true)
        val layoutManager =
            StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
        rvMenu.layoutManager = layoutManager
        // The adapter receives the row list held by this activity as its data.
        mAdapter.recyclerAdapter(this@InicioActivity.row, context, Activity())
        rvMenu.adapter = mAdapter
    }


}
