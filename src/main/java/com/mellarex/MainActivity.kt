/*
 * Hosts the main screen: a toolbar, a navigation drawer wired to a NavController, and floating
 * buttons over a navigation host, with screenshots blocked and system bars hidden. On create it
 * forwards a notification launch to NoticiaActivity and asks for storage and location permissions.
 * Each time it resumes, it reads the session from SharedPreferences, downloads routes on first
 * run, and posts the saved token and email to the server. guardarRutas fetches the route list and
 * hands it to operacionBasedatos on a background coroutine, which writes routes, trayectos and
 * paradas to the local database. progressDialog is shared state: it must be created and shown
 * before guardarRutas runs, because both of its callbacks dismiss it.
 */
package com.mellarex

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController

import com.mellarex.BdRuta.ClssClase.SaveLugar
import com.mellarex.BdRuta.ClssClase.SaveRuta
import com.mellarex.BdRuta.ClssClase.SaveTrayecto
import com.mellarex.BdRuta.MyDBHelper
import com.mellarex.Login.ValidacionActivity
import com.mellarex.Mensajes.Errores
import com.mellarex.Mensajes.Mensaje
import com.mellarex.Modelo.FirstTimeRun
import com.mellarex.Network.HttpPostRequest
import com.mellarex.Network.HttpResponse
import com.mellarex.Network.Red
import com.mellarex.Network.Respuesta
import com.mellarex.Network.VolleySingleton
import com.mellarex.Noticias.NoticiaActivity
import com.mellarex.Notificacion.MensajeSet
import com.mellarex.Rutas.ApiRuta
import com.mellarex.URL.Liga
import com.mellarex.URL.LigaContenido
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

class MainActivity : AppCompatActivity() {

    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var navController: NavController
    private lateinit var bn: FloatingActionButton
    private lateinit var descarga: FloatingActionButton
    private lateinit var impresion: FloatingActionButton
    private lateinit var save: FloatingActionButton
    private lateinit var context: Context
    /**
     * Notification id from the launching intent, forwarded to NoticiaActivity as the "idnot"
     * extra.
     */
    private var idnot:Int = 0
    /**
     * Device token read from preferences in onResume; sent as TOKEN to the server and used as the
     * target of the single-device "noticia" notification.
     */
    private var idcel:String =""

    private val permisoCamara = "android.permission.CAMERA"
    private val permisoSd = "android.permission.WRITE_EXTERNAL_STORAGE"
    private val permisoFineLocation = "android.permission.ACCESS_FINE_LOCATION"
    private val permisoCoarseLocation = "android.permission.ACCESS_COARSE_LOCATION"
    /**
     * Request code passed with the permission request so the result can be matched to it.
     */
    private val CODIGO_SOLICITUD_PERMISO = 100


    /**
     * Assigned in two places, the descarga click and the first-run branch of onResume, each time
     * just before guardarRutas is called.
     */
    lateinit var progressDialog: Dialog
    lateinit var view: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hides the navigation and status bars as soon as the activity starts, before the layout
        // is set.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN
        // FLAG_SECURE stops screenshots and screen recording, and shows a blank preview in the
        // recent-apps list.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        setContentView(R.layout.activity_main)
        context = this

        // The safe call skips this when there is no framework action bar; the Toolbar below
        // becomes the support action bar instead.
        actionBar?.hide()
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        val drawerLayout: DrawerLayout = findViewById(R.id.drawer_layout)
        val navView: NavigationView = findViewById(R.id.nav_view)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        bn = findViewById(R.id.updMap)
        descarga = findViewById(R.id.descarga)
        impresion = findViewById(R.id.impresion)
        save = findViewById(R.id.save)

        // All four floating buttons start hidden; in this class only bn and descarga get click
        // handlers.
        bn.visibility = View.INVISIBLE
        descarga.visibility = View.INVISIBLE
        impresion.visibility = View.INVISIBLE
        save.visibility = View.INVISIBLE

        // Opens the routes destination in the navigation graph.
        bn.setOnClickListener {

            navController.navigate(R.id.nav_rutas)

        }
        descarga.setOnClickListener {
            // progressDialog is lateinit, so it must be assigned before guardarRutas() runs,
            // because both of its callbacks dismiss it.
            progressDialog = Dialog(this)
            progressDialog.setContentView(R.layout.dialog_custom_progress)
            progressDialog.show()
            guardarRutas()
        }


        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.nav_home, R.id.nav_rutas, R.id.nav_Solicitud, R.id.nav_New_Solicitud,
                R.id.nav_pdf, R.id.nav_about, R.id.nav_Noticias
            ), drawerLayout
        )
        // Destinations listed in appBarConfiguration show the drawer icon instead of an up arrow.
        setupActionBarWithNavController(navController, appBarConfiguration)
        navView.setupWithNavController(navController)

        val extras = intent.extras
        if (extras != null) {
            // The "" default means a missing key never yields null, so the equals check only
            // passes for the exact value "Notificacion".
            val notificar = extras.getString("Notificacion", "")
            if (notificar.equals("Notificacion")) {
                idnot = extras.getInt("idnot",0)
                // idnot may arrive as an Int or as a String. If it is a String, getInt returns the
                // default 0, so the String is read and parsed; for example "17" gives 17. A
                // non-numeric string makes toInt throw.
                if (idnot==0){
                    var idnotCadena = extras.getString("idnot","0")
                    idnot= idnotCadena.toInt()
                }
                // NoticiaActivity opens on top, so MainActivity stays in the back stack under it.
                val intentNot = Intent(context, NoticiaActivity::class.java)
                intentNot.putExtra("idnot", idnot)
                intentNot.putExtra("Notificacion", "Notificacion")
                startActivity(intentNot)
            }

        }
        // Runs on every create; the system prompt appears only when a permission is still missing.
        pedirPermiso(context)
    }

    private fun pedirPermiso(context: Context) {

        // Requests all three permissions if any one of them has not been granted.
        if (ActivityCompat.checkSelfPermission(
                context,
                permisoSd
            ) != PackageManager.PERMISSION_GRANTED ||
            ActivityCompat.checkSelfPermission(
                context,
                permisoFineLocation
            ) != PackageManager.PERMISSION_GRANTED ||
            ActivityCompat.checkSelfPermission(
                context,
                permisoCoarseLocation
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(permisoSd, permisoCoarseLocation, permisoFineLocation),
                CODIGO_SOLICITUD_PERMISO
            )
        }
    }

    /**
     * On API 30 and above this uses WindowInsetsController to hide both bars, which reappear
     * briefly on a swipe. Older versions get the same immersive-sticky behaviour from the
     * deprecated visibility flags.
     */
    private fun hideSystemUI() {
        // This will put the gadget in the immersive mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            val controller = window.insetsController
            if (controller != null) {
                controller.hide(android.view.WindowInsets.Type.statusBars() or android.view.WindowInsets.Type.navigationBars())
                controller.systemBarsBehavior = android.view.WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN)
        }
    }


    /**
     * The "activo" preference decides the session state, and it is checked on every resume,
     * including after returning from ValidacionActivity or NoticiaActivity.
     */
    override fun onResume() {
        super.onResume()

        //Obtener las editorncias y validar si la app ya fue iniciada
        val prefs = getSharedPreferences(getString(R.string.prefs_file), Context.MODE_PRIVATE)

        //regresa en vacio si no tiene ninguna editorncia
        when (prefs.getString("activo", "")) {
            "" -> {
                //No a iniciado sesion
                finish()
                // Returning here skips the first-run download and the token post when there is no
                // session.
                return
            }
            "S" -> {
                val navigationView: NavigationView = findViewById(R.id.nav_view)
                val headerView: View = navigationView.getHeaderView(0)
                val tvnomina: TextView = headerView.findViewById(R.id.tvnomina)
                val nombre: TextView = headerView.findViewById(R.id.nombretext)
                val depto: TextView = headerView.findViewById(R.id.deptotxt)
                //Ya a iniciado sesion
                tvnomina.text = prefs.getString("nomina", null)
                nombre.text = prefs.getString("nombre", null)
                depto.text = prefs.getString("depto", null)

            }
            else -> {
                // Any other value, for example "N", opens ValidacionActivity without finishing
                // this one, and the first-run check and token post below still run.
                val validacion = Intent(this, ValidacionActivity::class.java)
                startActivity(validacion)
            }
        }
        val firstRun = FirstTimeRun()

        //determinamos si se ejecuta por primera vez la app
        val status: Int = firstRun.getFirstTimeRun(this)

        // A status of -1 starts the route download behind a blocking progress dialog.
        if (status == -1) {
            //la abrimos por primera vez asignamos paramatros en nuestra bd
            progressDialog = Dialog(this)
            progressDialog.setContentView(R.layout.dialog_custom_progress)
            progressDialog.show()
            //Descarga de rutas aqui porque es la primera vez que se instala la app
            guardarRutas()

        }
        //Obtenemos tocken anterior para validar actualizar la infomacion del celular en cada iniio

         idcel= prefs.getString("token", null) ?: ""

        // Casting to String? and calling toString() turns a missing email into the literal text
        // "null", so the server receives CORREO="null" rather than an empty value.
        val correo= (prefs.getString("correo", null) as String?).toString()
        val params = JSONObject()
        params.put("TOKEN", idcel)
        params.put("CORREO", correo)
        // The endpoint URL is built from Liga.GUARDA_TOKEN through LigaContenido.
        val url = LigaContenido.valor(Liga.GUARDA_TOKEN)
        val red = Red()
        // The request uses applicationContext, while error messages use the activity stored in
        // context.
        red.httpPostRequest(applicationContext, url, params, object : HttpPostRequest {
            override fun httpResponseSuccess(response: String) {
                try {
                    Log.d("TAG", idcel)
                    val gson = Gson()
                    //directamente lo leo
                    val validacion = gson.fromJson(response, Respuesta::class.java)
                    Log.d("TAG", "token actualizado ${validacion.messaje}")


                } catch (e: Exception) {
                    Log.d("Error", e.toString())
                }
            }

            override fun httpResponseError(response: String) {

                // The exact string "Error Red" marks a missing connection; every other failure is
                // reported as an HTTP error.
                if (response == "Error Red") {
                    Mensaje.mensajeError(context, Errores.NO_HAY_RED)
                } else {
                    Mensaje.mensajeError(context, Errores.HTTP_ERROR)

                }
            }

        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        var cargo:String=""

        //validar si el cargo es igual a admin para activar el boton de notificar
        val prefs = getSharedPreferences(getString(R.string.prefs_file), Context.MODE_PRIVATE)
        // The same toString() pattern turns a missing cargo into "null". Only the exact value
        // "ADMINISTRADOR" shows the two notification items; otherwise they keep the visibility set
        // in the menu resource.
        cargo= (prefs.getString("cargo", null) as String?).toString()
        if (cargo.equals("ADMINISTRADOR")){
            menu.findItem(R.id.noticia).setVisible(true)
            menu.findItem(R.id.notificacion_todos).setVisible(true)
        }



        return true
    }

    /**
     * Opens the drawer or goes back through the graph, and falls back to the default behaviour
     * when the NavController cannot handle it.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment)
        return navController.navigateUp(appBarConfiguration)
                || super.onSupportNavigateUp()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Logout happens only after the user confirms in the dialog. The return inside the
            // when branch returns from the whole method.
            R.id.action_salir -> {
                showOptions(this)
                //Eliminar sesion
                return true
            }
            // Consumes the click without doing anything.
            R.id.nav_pdf -> {
                true
            }
            // Queues a notification addressed to this device's own token through the shared Volley
            // request queue.
            R.id.noticia ->{
                //usamos la cola de solicitudes de la app
                VolleySingleton.getInstance(this).addToRequestQueue(MensajeSet().notificacion(idcel,"Noticia","Primera noticia",1))
                true
            }
            // Queues a notification sent to all users, with fixed title and body text.
            R.id.notificacion_todos->{
                //usamos la cola de solicitudes de la app
                VolleySingleton.getInstance(this).addToRequestQueue(MensajeSet().notificacionTodos("Notificacion para Todos","pruebas para Noticias de Denso Asmx",1))
                true

            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Clearing every preference removes "activo", so any later onResume finishes at once. The
     * Firebase session is also ended before the activity finishes.
     */
    private fun salirOnClick() {

        val prefs = getSharedPreferences(getString(R.string.prefs_file), Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.clear() //no recuerde
        editor.apply()
        FirebaseAuth.getInstance().signOut()
        finish()

    }

    /**
     * Confirmation dialog: "Si" logs out and "No" only closes the dialog.
     */
    private fun showOptions(context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Estas seguro de cerrar session")
        builder.setPositiveButton("Si") { dialog, which ->
            salirOnClick()
            dialog.dismiss()
        }
        builder.setNegativeButton("No") { dialog, which ->
            dialog.dismiss()
        }
        val alerta = builder.create()
        alerta.show()
    }

    //Inicio de guardar las rutas
    private fun guardarRutas() {
        // The routes endpoint URL is built from Liga.CONSULTA_RUTAS and logged before the request.
        val url = LigaContenido.valor(Liga.CONSULTA_RUTAS)
        Log.d("TAG", url)
        val red = Red()
        // Red calls exactly one of the two callbacks below, and each one ends by dismissing
        // progressDialog.
        red.httpRequest(this@MainActivity, url, object : HttpResponse() {
            override fun httpResponseSuccess(response: String) {
                // The whole response body is mapped straight onto ApiRuta.
                val gson = Gson()
                //directamente lo leo
                val lista = gson.fromJson(response, ApiRuta::class.java)
                    //guarda en segundo plano y cierra el dialogo en el hilo principal
                    lifecycleScope.launch(Dispatchers.Default) {
                       // Database writes run on Dispatchers.Default to keep them off the main
                       // thread; the dialog is then dismissed back on Main, because views may only
                       // be touched on the UI thread.
                       operacionBasedatos(lista)
                        withContext(Dispatchers.Main) {
                            progressDialog.dismiss()
                        }
                    }

            }

            override fun httpResponseError(response: String) {
                // The dialog is closed first so the error message is not hidden behind it.
                progressDialog.dismiss()
                if (response == "Error Red") {
                    Mensaje.mensajeError(applicationContext, Errores.NO_HAY_RED)
                } else {
                    Mensaje.mensajeError(applicationContext, Errores.HTTP_ERROR)

                }
            }

        })
    }

    /**
     * Rebuilds the local route data from one ApiRuta response. Each route is inserted with its
     * trayectos and then its paradas, all through a single writable database handle.
     */
    fun operacionBasedatos(lista: ApiRuta) {
        val db = MyDBHelper(this.applicationContext)
        val mydatabase = db.writableDatabase
        val oldVersion = mydatabase.version
        val newVersion = oldVersion + 1
        // Calls the helper's upgrade logic directly with the current version and the next one, for
        // example 3 and 4, before any insert. What that step clears or recreates is decided in
        // MyDBHelper.
        db.onUpgrade(mydatabase, oldVersion, newVersion)
        val size = lista.Rutas.size
        // Indexes run from 0 to size - 1, so an empty Rutas list inserts nothing beyond what
        // onUpgrade already did.
        for (i in 0 until size) {
            val id = lista.Rutas[i].Id
            val nombre = lista.Rutas[i].Nombre
            db.newRuta(SaveRuta(id,nombre),mydatabase)
            val trayectoSize = lista.Rutas[i].Trayectos.size
            for (j in 0 until trayectoSize) {
                val idtrayect = lista.Rutas[i].Trayectos[j].id
                val ruta = lista.Rutas[i].Trayectos[j].ruta
                val lat = lista.Rutas[i].Trayectos[j].lat
                val lon = lista.Rutas[i].Trayectos[j].lon
                val referencia = lista.Rutas[i].Trayectos[j].referencia
                db.newTrayecto(SaveTrayecto(idtrayect,ruta,lat,lon,referencia),mydatabase)
            }
            val paradasSize = lista.Rutas[i].Paradas.size
            for (k in 0 until paradasSize) {
                val idparada = lista.Rutas[i].Paradas[k].id
                val ruta = lista.Rutas[i].Paradas[k].ruta
                val nombre = lista.Rutas[i].Paradas[k].nombre
                val tiempo = lista.Rutas[i].Paradas[k].tiempo
                val lat = lista.Rutas[i].Paradas[k].lat
                val lon = lista.Rutas[i].Paradas[k].lon
                db.newLugar(SaveLugar(idparada,ruta,nombre,tiempo,lat,lon),mydatabase)
            }
        }
        // Closes the helper only after every route, trayecto and parada has been written.
        db.close()
        Log.d("TAG", "Rutas actualizadas")
    }


    /**
     * Back does not navigate. It clears the editornces, signs out of Firebase and finishes, the
     * same as confirming logout.
     */
    override fun onBackPressed() {
        salirOnClick()
    }


}
