/*
 * Shows one vacation request fetched from the server by its id and lets the signed-in user
 * approve, reject or cancel it. onCreate reads the id and status from the intent extras, then
 * calls consulta. The consulta response fills the user and request views, the vacation-balance
 * table and the approver spinner. It also sets listAprob, idUser, result and aprobador, which the
 * send path reads later. Each action queues postJsonObjectRequest with a status code, and the
 * request builds its body from the views when Volley sends it. On success the response listener
 * calls mandanot with either the chosen approver's token or the request owner's token.
 */
package com.mellarex.Solicitud

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TableLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.mellarex.MainActivity
import com.mellarex.Mensajes.Errores
import com.mellarex.Mensajes.Mensaje
import com.mellarex.Modelo.Aprobador
import com.mellarex.Modelo.TableDynamic
import com.mellarex.Modelo.Usuario
import com.mellarex.Network.HttpResponse
import com.mellarex.Network.Red
import com.mellarex.Network.VolleySingleton
import com.mellarex.Notificacion.mandanot
import com.mellarex.R
import com.mellarex.URL.Liga
import com.mellarex.URL.LigaContenido
import com.google.gson.Gson

import java.text.SimpleDateFormat

import kotlin.properties.Delegates

import org.json.JSONObject

/**
 * Screen state is kept in fields so that the network callbacks and the request body can read what
 * the response and the user filled in.
 */
class SolActivity : AppCompatActivity() {

    private lateinit var ctvPagadas: CheckBox
    private lateinit var txtComentarioPagado: EditText
    private lateinit var bnAceptar: Button

    lateinit var tvfolio: TextView
    lateinit var twNomina: TextView

    /**
     * Assigned only when the response carries Aprobadores. The spinner listener indexes it by
     * position.
     */
    lateinit var listAprob: ArrayList<Aprobador>
    private lateinit var linearApro: LinearLayout
    private lateinit var bnRechazo: Button
    private lateinit var bnComment: Button
    private lateinit var twNombre: TextView
    private lateinit var etunombre: TextView
    private lateinit var etfnombre: TextView
    private lateinit var tvdepto: TextView
    private lateinit var rbSemana: RadioButton
    private lateinit var rbQuincena: RadioButton
    lateinit var editTextDias: EditText
    lateinit var editTextfrom: EditText
    lateinit var editTextAlto: EditText
    private lateinit var etfactual: TextView
    private lateinit var tvfingreso: TextView
    private lateinit var spaprob: Spinner
    private lateinit var editTextBoss: TextView
    private lateinit var editTextManager: TextView
    private lateinit var editTextRh: TextView
    private lateinit var linearPagada: LinearLayout
    private lateinit var linearComment: LinearLayout
    lateinit var ettmcomentario: EditText
    private lateinit var linearSelecAprob: LinearLayout
    private lateinit var selectedRadioButton: RadioButton
    private lateinit var tvstatus: TextView
    private lateinit var textView3: TextView
    /**
     * Column titles for the vacation table. Each row that consulta adds has four strings in this
     * same order.
     */
    private val header = arrayOf("Año", "D.Pend", "D.Disf", "Total")
    /**
     * Accumulates table rows and is never cleared. consulta appends to it once per call.
     */
    private var row = ArrayList<Array<String>>()
    private var formatDat: SimpleDateFormat = SimpleDateFormat("yyyy-M-dd")
    /**
     * Delegates.notNull throws IllegalStateException if read before onCreate assigns it. A missing
     * extra gives 0.
     */
    private var idsol by Delegates.notNull<Int>()
    /**
     * Token of the request owner, set by datosUsuario. It is the notification target for codes 6
     * and 7.
     */
    var idUser: String = ""
    /**
     * Approver names backing the spinner adapter, in listAprob order.
     */
    private val renglon = ArrayList<String>()
    /**
     * Token notified after codes 4 and 5. It is set by the spinner selection or, for estatus 7, by
     * the last approver in consulta.
     */
    var result: String=""
    /**
     * Sent as the body's aprobador field. The body replaces it with "0" for codes 7 and 8.
     */
    var aprobador: String = ""
    /**
     * lateinit, so it must be assigned by showOptions before the code 8 body reads it, or the read
     * throws.
     */
    lateinit var comentario: String


    /**
     * Binds every view, wires the buttons and starts the single load of the request. All later
     * behaviour depends on that load having filled the fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_solicitud)
        actionBar?.hide()

        tvstatus = findViewById(R.id.tvstatus)

        tvfolio = findViewById(R.id.tvfolio)
        twNomina=  findViewById(R.id.twNomina)
        twNombre=  findViewById(R.id.twNombre)
        tvdepto = findViewById(R.id.tvdepto)
        etunombre = findViewById(R.id.etunombre)
        etfnombre = findViewById(R.id.etfnombre)
        tvfingreso = findViewById(R.id.tvfingreso)
        etfactual = findViewById(R.id.etfactual)

        rbSemana = findViewById(R.id.rbSemana)
        rbQuincena = findViewById(R.id.rbQuincena)
        editTextDias = findViewById(R.id.editTextDias)
        editTextAlto = findViewById(R.id.editTextAlto)
        editTextfrom = findViewById(R.id.editTextfrom)
        ctvPagadas= findViewById(R.id.ctvPagadas)
        txtComentarioPagado= findViewById(R.id.txtComentarioPagado)
        ettmcomentario = findViewById(R.id.ettmcomentario)
        spaprob = findViewById(R.id.spaprob)
        editTextBoss = findViewById(R.id.editTextBoss)
        editTextManager = findViewById(R.id.editTextManager)
        editTextRh = findViewById(R.id.editTextRh)
        textView3 = findViewById(R.id.textView3)

        linearApro =findViewById(R.id.linearApro)
        linearComment = findViewById(R.id.linearComment)
        linearPagada = findViewById(R.id.linearPagada)
        linearSelecAprob = findViewById(R.id.linearSelecAprob)

        bnAceptar = findViewById(R.id.bnAceptar)
        bnRechazo = findViewById(R.id.bnRechazo)
        bnComment = findViewById(R.id.bnComment)


        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle("Solicitud")

        // The !! throws NullPointerException when the activity is started without extras. The
        // status extra is shown until datosSolicitud replaces it.
        val extras: Bundle = intent.extras!!
        idsol = extras.getInt("idsol",0)
        tvstatus.text = extras.getString("status","")
        tvfolio.text = "$idsol"

        val prefs: SharedPreferences = getSharedPreferences(
            getString(R.string.prefs_file), Context.MODE_PRIVATE)
        val cargo = prefs.getString("cargo",null)
        // The string template turns a missing cargo into "null", so a null cargo also shows the
        // approval panel. Only the exact value "Usuario" keeps it hidden.
        if("${cargo}" != "Usuario"){
            linearApro.visibility = View.VISIBLE
        }

        val red = Red()
        // Without a network the request is never loaded, and the views keep their layout defaults.
        if (red.isNetworkAvailable(this.applicationContext)) {
            consulta(this,"$idsol") }
        else {
            Mensaje.mensajeError(this, Errores.NO_HAY_RED) }

        //CONFIGURA EL EDITEXT PARA QUE NO SE ABRA EL TECLADO
        editTextfrom.inputType = InputType.TYPE_NULL
        editTextAlto.inputType = InputType.TYPE_NULL

        //Deshabilita los edittext de Dias,Desde,Hasta para que no sean editados
        editTextDias.isEnabled = false
        editTextfrom.isEnabled = false
        editTextAlto.isEnabled = false

        spaprob.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                i: Int,
                l: Long
            ) {
                // Position i indexes listAprob directly. This holds only because consulta fills
                // renglon in the same order.
                result = listAprob[i].TOKEN ?: ""
                // Interpolation turns a null NOMINA into the text "null", which is then sent as
                // aprobador.
                aprobador  = "${listAprob[i].NOMINA}"
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
                TODO("Not yet implemented")
            }
        }

        // Rejection is two steps: bnRechazo only swaps panels, and bnComment sends the code 7
        // request.
        bnAceptar.setOnClickListener { aceptarOnClick() }
        bnRechazo.setOnClickListener { rechazarOnClick() }
        bnComment.setOnClickListener { comentariosOnClick() }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        // The cancel item is shown only while the status text equals "6" at the moment the menu is
        // built. The action_salir item is hidden in both branches.
        val cancelar = menu.findItem(R.id.action_cancelar)
        val eliminar = menu.findItem(R.id.action_salir)
        if(tvstatus.text == "6") {
            cancelar.isVisible = true
            eliminar.isVisible = false
        }else {
            cancelar.isVisible = false
            eliminar.isVisible =  false
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Cancelling goes on to the reason dialog only when the displayed status text is
            // "Aprobada". Any other text shows the CANCELAR error.
            R.id.action_cancelar -> {
                if (tvstatus.text == "Aprobada") {showOptions(this)
                } else { Mensaje.mensajeError(this, Errores.CANCELAR) }
                true
            }
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Asks for a cancellation reason in a dialog, stores it in comentario and sends code 8. The
     * network check runs before the dialog is built, so offline no dialog appears.
     */
    private fun showOptions(context: Context){
        val inflater = layoutInflater
        val builder = AlertDialog.Builder(context)
        // The inflated layout supplies the reason radio group RBCANCEL and the free-text field
        // etcancel.
        val dialogView = inflater.inflate(R.layout.opcionescancel,null)
        val red = Red()
        if (red.isNetworkAvailable(context)){
            builder.setView(dialogView)
                .setPositiveButton("Aceptar"
                ) { dialog, _ ->
                    val radioGroup = dialogView.findViewById<RadioGroup>(R.id.RBCANCEL)
                    val etCancel = dialogView.findViewById<TextView>(R.id.etcancel)
                    val radio = radioGroup.checkedRadioButtonId //get the selected radio button from the group
                    if (radio != View.NO_ID){ //ensure that a radio button is selected, it is possible that is not selected, then a crash could occurr
                        selectedRadioButton = dialogView.findViewById(radio) //get the selected radio button from the radioGroup
                        comentario = selectedRadioButton.text.toString()
                        // Only the "Otros..." option appends the typed text. For example, typing
                        // "viaje" gives the comment "Otros... viaje".
                        if(comentario == "Otros..."){
                            comentario += " ${etCancel.text}"
                        }
                        // comentario is assigned before the request is queued, because getBody
                        // reads it only when Volley sends the request.
                        VolleySingleton.getInstance(this).addToRequestQueue(postJsonObjectRequest(this,8))
                        // The screen closes without waiting for the reply. Success and error are
                        // handled by the request's listeners.
                        finish()
                    }
                    dialog.dismiss()
                }
                .setNegativeButton("Cancelar"
                ) { dialog, _ -> dialog.dismiss() }
            val ventana = builder.create()
            ventana.show()
        }else {
            Mensaje.mensajeError(this, Errores.NO_HAY_RED)
        }
    }

    /**
     * Maps the displayed status text to the next approval code: "Revision Jefe Directo" gives 4,
     * "Revision Gerente" gives 5 and "Review RH" gives 6.
     */
    private fun aceptarOnClick() {
        val red = Red()
        if (red.isNetworkAvailable(this.applicationContext)) {
            var status = 0
            when {
                tvstatus.text == "Revision Jefe Directo" -> {status = 4}
                tvstatus.text == "Revision Gerente" -> { status = 5}
                tvstatus.text == "Review RH" -> { status = 6}
            }

            // Any other status text leaves status at 0. Nothing is queued, yet showHome still
            // closes the screen.
            when (status) {
                4 -> { VolleySingleton.getInstance(this).addToRequestQueue(postJsonObjectRequest(this,status))}
                5 -> {VolleySingleton.getInstance(this).addToRequestQueue(postJsonObjectRequest(this,status))}
                6 -> {VolleySingleton.getInstance(this).addToRequestQueue(postJsonObjectRequest(this,status))}
            }
            showHome()
        }else {
            Mensaje.mensajeError(this, Errores.NO_HAY_RED)
        }
    }

    /**
     * Hides the approval buttons and shows the comment panel, where bnComment sends the rejection.
     */
    private fun rechazarOnClick() {
        linearApro.visibility = View.INVISIBLE
        linearComment.visibility = View.VISIBLE
    }

    /**
     * Sends code 7. The body carries the text typed in ettmcomentario and aprobador "0", and
     * success notifies idUser.
     */
    private fun comentariosOnClick() {
        val red = Red()
        if (red.isNetworkAvailable(this.applicationContext)) {
            VolleySingleton.getInstance(this).addToRequestQueue(postJsonObjectRequest(this,7))
            showHome()
        }else {
            Mensaje.mensajeError(this, Errores.NO_HAY_RED)
        }
    }

    /**
     * Finishes this screen and opens MainActivity in its place.
     */
    private fun showHome(){
        finish()
        val intentHome = Intent(this, MainActivity::class.java)
        startActivity(intentHome)
    }

    /**
     * Loads the full request by appending its id to the base URL. For example, id 12 gives the
     * base URL followed by "12".
     */
    private fun consulta(context: Context, idsol: String) {
        val url = "${LigaContenido.valor(Liga.SOLICITUDES_TODOS_LOS_DATOS)}$idsol"

        Log.d("TAG",url)
        val red = Red()
        red.httpRequest(context,url, object : HttpResponse(

        ) {
            override fun httpResponseSuccess(response: String) {
                val gson = Gson()
                val apiSolicitudes = gson.fromJson(response, ApiSolicitudes::class.java)

                // The !! throws if the response lacks Usuario or Solicitud. Both methods write
                // twNomina, so the request's nomina, written second, is what stays.
                datosUsuario(apiSolicitudes.Usuario!!)
                datosSolicitud(apiSolicitudes.Solicitud!!)

                //Muestra en un tabla dinamica los datos de la consulta_Validacion
                val vacaciones = apiSolicitudes.Vacaciones
                Log.d("TAG","validando registros de vacaciones")

                //region tabla Dinamica
                val tabla = findViewById<TableLayout>(R.id.tabla)
                val drawTableDynamic = TableDynamic(tabla, context)
                drawTableDynamic.addHeader(header)
                drawTableDynamic.backgroundHeader(Color.BLUE)
                // vacaciones must be non-null. Each periodo is cut to its first ten characters, so
                // a periodo shorter than ten characters throws StringIndexOutOfBoundsException.
                val size = vacaciones!!.size
                if(size > 0){
                    var i = 0
                    while (i < size){
                        val registro = vacaciones[i]
                        row.add(
                            arrayOf(registro.periodo!!.substring(0, 10), "${registro.Dias_Pendientes}", "${registro.Dias_Disfrutados}",
                                "${registro.Saldo}"))
                        i++
                    }
                }
                // With no vacation records, row is empty and the table shows only the header.
                drawTableDynamic.addData(row)
                //endregion

                val aprobadores = apiSolicitudes.Aprobadores
                // With a null list, listAprob stays unassigned and the spinner gets no adapter.
                if(aprobadores != null){
                    listAprob = aprobadores

                    val size = listAprob.size
                    if(size > 0){
                        // The estatus check does not depend on j. For any estatus other than 7,
                        // every approver name is appended to renglon and the adapter is rebuilt on
                        // each pass, so spinner positions match listAprob indexes. For 7 the
                        // spinner stays empty, and the last approver's token and nomina are kept.
                        for (j in  0 until size ){
                            val estatus = apiSolicitudes.Solicitud!!.estatus
                            if(estatus == null || estatus != 7){
                                renglon.add(listAprob[j].NOMBRE!!)
                                spaprob.adapter = ArrayAdapter(
                                    context,
                                    android.R.layout.simple_list_item_1,
                                    renglon)
                            }else{
                                // Both !! throw on a null token or nomina. Each pass overwrites
                                // the last, so the final approver wins.
                                result = listAprob[j].TOKEN!!
                                aprobador = listAprob[j].NOMINA!!.toString()
                            }
                        }
                    }
                }
            }

            override fun httpResponseError(response: String) {
                // The literal "Error Red" marks a network failure. Every other failure text is
                // reported as an HTTP error.
                if(response == "Error Red") {
                    Mensaje.mensajeError(context, Errores.NO_HAY_RED)
                }else {
                    Mensaje.mensajeError(context, Errores.HTTP_ERROR)
                }
            }
        })
    }

    /**
     * Builds the update request. tipo is the new status: 4, 5 and 6 are role approvals, 7 is a
     * rejection and 8 is a cancellation.
     */
    private fun postJsonObjectRequest(context: Context, tipo: Int): JsonObjectRequest {
        val url = LigaContenido.valor(Liga.ACTUALIZA_SOLICITUD)
        val prefs = getSharedPreferences(
            getString(R.string.prefs_file), Context.MODE_PRIVATE)
        // A missing stored name becomes the text "null" through the template.
        val nombre = "${prefs.getString("nombre",null)}"

        val gson = Gson()

        val responseListenerActualizaSistemDenso =
            Response.Listener<JSONObject> { response ->

                gson.fromJson(response.toString(), RegSolicitud::class.java)

                // Codes 4 and 5 notify the chosen approver's token in result, and codes 6 and 7
                // notify the owner's idUser. Code 8 sends no notification.
                when(tipo) {
                    4-> {
                        mandanot(this,this.idsol,result,"Solicitud de vacaciones por Aprobar ","solicitud de vacaciones N° ${tvfolio.text}")}
                    5 ->{mandanot(this,this.idsol,result,"Solicitud de vacaciones por Aprobar ","solicitud de vacaciones N° ${tvfolio.text}")}
                    6-> {mandanot(this,this.idsol,idUser,"Solicitud de vacaciones fue Aprobada ","solicitud de vacaciones N° ${tvfolio.text}")}
                    7-> {mandanot(this,this.idsol,idUser,"Solicitud Rechazada","Se ha rechazado la solicitud ${tvfolio.text}")}
                }

                Log.w("TAG", "id sol =${this.tvfolio.text}")
            }

        // Logs and shows HTTP_SAVE for any error whose status code is not 200, including a missing
        // response.
        val errorActualizaSistemDenso  = Response.ErrorListener { error ->
            // networkResponse is null when no response arrived (timeout, no connection)
            if (error.networkResponse?.statusCode != 200) {
                val msg = String.format("ERROR al guardar solicitud: %s", error.toString())
                Log.w("TAG", msg)
                Mensaje.mensajeError(context, Errores.HTTP_SAVE)
            }
        }

        // The JSON argument is null because getBody is overridden. Volley calls getBody at send
        // time, so the body holds the view contents at that moment.
        return object  : JsonObjectRequest(

            Method.POST,
            url,

            null,
            responseListenerActualizaSistemDenso,
            errorActualizaSistemDenso
        ){
            override fun getBody(): ByteArray {

                // Fields common to every code come first. The when block below then adds the
                // signer or comment field for that code.
                val params: MutableMap<String,String> = HashMap()
                params["id"] = tvfolio.text.toString()
                params["nomina"] = twNomina.text.toString()
                params["dias"] = editTextDias.text.toString()
                params["diafrom"] = editTextfrom.text.toString()
                params["diato"] = editTextAlto.text.toString()
                // The server receives the code passed in as the new estatus.
                params["estatus"] = tipo.toString()
                params["aprobador"] = aprobador
                val comentario = ettmcomentario.text.toString()
                when(tipo) {
                    // Each approval code records the signer's stored name under its role's key.
                    // JSONObject.quote wraps the name in quotes and escapes it.
                    4 -> {params["jefe"] = JSONObject.quote(nombre)}
                    5 -> {params["gerente"] = JSONObject.quote(nombre)}
                    6 -> {params["recursos"] = JSONObject.quote(nombre)}
                    // Code 7 sends the comment typed in the rejection panel, while code 8 sends
                    // the cancellation reason from showOptions. Both clear aprobador to "0".
                    7 -> {
                        params["comentarios"] = JSONObject.quote(comentario)
                        params["aprobador"] = "0"
                    }
                    8 -> {
                        params["comentarios"] = JSONObject.quote(this@SolActivity.comentario)
                        params["aprobador"] = "0"
                    }
                }
                // params.toString() gives text such as {id=12, estatus=4, jefe="X Y"}. JSONObject
                // accepts it because org.json reads = as a key separator and allows quoted and
                // unquoted values. Unquoted values must therefore hold no commas, colons, equals
                // signs or braces. The name and comment fields are quoted and escaped by
                // JSONObject.quote, so any character typed in them survives.
                return JSONObject(params.toString()).toString().toByteArray()
            }

        }


    }//postJsonObjectRequest

    /**
     * Copies the owner's data into the header views and stores the owner's token.
     */
    private fun datosUsuario(user: Usuario) {
        twNomina.text = "${user.NOMINA}"
        // The name is built from three parts. Any null part appears as "null", for example "Ana
        // null Ruiz".
        twNombre.text = "${user.NOMBRE} ${user.PATERNO} ${user.MATERNO}"
        tvdepto.text = user.DEPTO
        etunombre.text = "${user.NOMBRE} ${user.PATERNO} ${user.MATERNO}"
        etfnombre.text = "${user.NOMBRE} ${user.PATERNO} ${user.MATERNO}"
        // The !! throws when TOKEN is null, and then no later field from the user object is shown.
        idUser = user.TOKEN!!


        // Only the exact value "S" checks rbSemana. Every other value, null included, checks
        // rbQuincena.
        if(user.SINDICATO == "S"){
            rbSemana.isChecked = true
        }else{
            rbQuincena.isChecked = true
        }

        val fecha = user.FECALTA
        // The safe call leaves the field empty when FECALTA is null. A non-null value shorter than
        // ten characters throws.
        tvfingreso.text = fecha?.substring(0, 10)
    }

    /**
     * Fills the request fields, then sets which panels are visible from the numeric estatus.
     */
    private fun datosSolicitud(solicitud: Solicitud) {
        twNomina.text = "${solicitud.nomina}"
        val dias = "${solicitud.dias}"
        // Each date keeps its first ten characters. A null date becomes the four-character text
        // "null", so subSequence(0, 10) throws StringIndexOutOfBoundsException.
        val desde = "${solicitud.diafrom}".subSequence(0, 10)
        val hasta = "${solicitud.diato}".subSequence(0, 10)
        var actual = "${solicitud.fecha}".subSequence(0, 10)
        // A null estatus becomes "null", which matches no branch below, so every panel keeps its
        // current visibility.
        val tipo = solicitud.estatus.toString()

        val boss = solicitud.jefe ?: ""
        val manager = solicitud.gerente ?: ""
        val rh = solicitud.recursos ?: ""
        val comentario   = solicitud.comentarios ?:""

        val diapagado = solicitud.diapagado
        txtComentarioPagado.setText(solicitud.motivopago)
        // The paid checkbox and its reason are read-only. Any non-zero diapagado checks the box
        // and shows the paid panel.
        ctvPagadas.isEnabled = false
        ctvPagadas.isChecked = diapagado != 0
        txtComentarioPagado.isEnabled = false

        if(diapagado == 0) {
            linearPagada.visibility = View.INVISIBLE
        }else{
            linearPagada.visibility = View.VISIBLE
        }

        // Only codes 3 to 8 replace the status text. aceptarOnClick and the cancel menu compare
        // against the text set here.
        when (tipo) {
            "3" -> tvstatus.text = getString(R.string.status3)
            "4" -> tvstatus.text = getString(R.string.status4)
            "5" -> tvstatus.text = getString(R.string.status5)
            "6" -> tvstatus.text = getString(R.string.status6)
            "7" -> tvstatus.text = getString(R.string.status7)
            "8" -> tvstatus.text = getString(R.string.status8)
        }

        editTextDias.setText("$dias")
        editTextfrom.setText("$desde")
        editTextAlto.setText("$hasta")
        etfactual.text = actual

        // An empty signer name keeps the layout's default text instead of blanking the field.
        if(boss != ""){
            editTextBoss.text = boss
        }

        if(manager != ""){
            editTextManager.text = manager
        }

        if(rh != "") {
            editTextRh.text = rh
        }

        // Codes 4 and 5 hide the approver selector, but consulta still fills the spinner and
        // result still follows its selection.
        if (tipo == "4") {
            linearSelecAprob.visibility = View.INVISIBLE //no visible ONlY aprobador
        }

        if (tipo == "5") {
            linearSelecAprob.visibility = View.INVISIBLE //no visible ONlY aprobador
        }

        // Codes 6 and 7 hide both the selector and the approval buttons. Code 7 also shows the
        // stored rejection comment, read-only, and hides the send button.
        if (tipo == "6" || tipo == "7") {
            if(tipo == "7") {
                ettmcomentario.setText(comentario)
                linearComment.visibility = View.VISIBLE
                ettmcomentario.isEnabled = false
                bnComment.visibility = View.INVISIBLE
            }
            linearSelecAprob.visibility = View.INVISIBLE //no visible ONlY aprobador
            linearApro.visibility = View.INVISIBLE //no visible ONlY aprobador

        }
        // Code 8 shows the stored cancellation comment read-only, hides all action panels and
        // relabels textView3.
        if (tipo == "8") {
            ettmcomentario.setText(comentario)
            linearComment.visibility = View.VISIBLE
            ettmcomentario.isEnabled = false
            bnComment.visibility = View.INVISIBLE
            linearSelecAprob.visibility = View.INVISIBLE
            linearApro.visibility = View.INVISIBLE
            textView3.setText(R.string.textview3)
        }
    }

}//Fin activity_solicitud
