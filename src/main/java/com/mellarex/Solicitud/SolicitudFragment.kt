package com.mellarex.Solicitud

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TableLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.navigation.Navigation

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.mellarex.Mensajes.Errores
import com.mellarex.Mensajes.Mensaje
import com.mellarex.Modelo.ApiAprobador
import com.mellarex.Modelo.Aprobador
import com.mellarex.Modelo.TableDynamic
import com.mellarex.Network.HttpResponse
import com.mellarex.Network.Red
import com.mellarex.Network.VolleySingleton
import com.mellarex.Notificacion.mandanot
import com.mellarex.R
import com.mellarex.URL.Liga
import com.mellarex.URL.LigaContenido
import com.google.gson.Gson

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import org.json.JSONObject

class SolicitudFragment : Fragment() {

    //componentes con layout
    lateinit var twNomina: TextView
    private lateinit var twNombre: TextView
    private lateinit var tvfingreso: TextView
    private lateinit var etfactual: TextView
    private lateinit var etunombre: TextView
    private lateinit var etfnombre: TextView
    private lateinit var tvdepto: TextView
    private lateinit var tvfolio: TextView
    private lateinit var rbSemana: RadioButton
    private lateinit var rbQuincena: RadioButton
    private lateinit var diaspagado: CheckBox
    lateinit var editTextDias: EditText
    lateinit var editTextAlto: EditText
    lateinit var editTextfrom: EditText
    lateinit var txtComentarioPagado: EditText
    private lateinit var bnEnviar: Button
    lateinit var spaprob: Spinner
    private lateinit var linear: LinearLayout
    //variables para uso de funciones
    lateinit var listAprob: ArrayList<Aprobador>//lista de aprobadores
    private var idsol: Int = 0 //id de solicitud
    //row array para datos de API y header array para encabezados de tabla de datos
    val header = arrayOf("Año", "D.Pend", "D.Disf", "Total")
    var row = ArrayList<Array<String>>()
    //libreria para convertir formato de fecha en variable
    var formatDat = SimpleDateFormat("yyyy-M-dd")
    //array de aprobadores
    val renglon = ArrayList<String>()
    //Token del aprobador
    var result: String = ""
    //gafete de aprobador
    var aprobador: String=""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val root = inflater.inflate(R.layout.fragment_solicitud, container, false)
        tvfolio = root.findViewById(R.id.tvfolio)
        twNomina = root.findViewById(R.id.twNomina)
        twNombre = root.findViewById(R.id.twNombre)
        tvdepto = root.findViewById(R.id.tvdepto)
        etunombre = root.findViewById(R.id.etunombre)
        etfnombre = root.findViewById(R.id.etfnombre)
        tvfingreso = root.findViewById(R.id.tvfingreso)
        etfactual = root.findViewById(R.id.etfactual)
        rbSemana = root.findViewById(R.id.rbSemana)
        rbQuincena = root.findViewById(R.id.rbQuincena)
        editTextDias = root.findViewById(R.id.editTextDias)
        editTextAlto = root.findViewById(R.id.editTextAlto)
        editTextfrom = root.findViewById(R.id.editTextDelfrom)
        diaspagado = root.findViewById(R.id.ctvPagadas)
        txtComentarioPagado = root.findViewById(R.id.txtComentarioPagado)
        bnEnviar = root.findViewById(R.id.bnEnviar)
        spaprob = root.findViewById(R.id.spaprob)
        linear = root.findViewById(R.id.linearLayout)
        //variable con preferencias compartidas
        val sharedPref = requireActivity().getSharedPreferences(
            getString(R.string.prefs_file), Context.MODE_PRIVATE
        )
        //variabla de contexto
        val con=container!!.context
        // Without a connection no request is made and no listeners are set except the checkbox's.
        // The form and send button are hidden instead.
        if(Red().isNetworkAvailable(con)){    //condicional para validar conexion a internet
            //pasar a textview las datos de activity pasados por preferencias compartidas
            val nomina = sharedPref.getString("nomina", "") //nomina
            val nombre = sharedPref.getString("nombre", "") //nombre completo
            val depto = sharedPref.getString("depto", "") //departamento
            val fecalta = (sharedPref.getString("fecalta", null) as String?).toString() //fecha de ingreso
            val tipoemp = sharedPref.getString("sindicato", "") //tipo de empleado que selcciona quincena o semana
            twNomina.text = nomina //pasar nomina a twNomina
            twNombre.text = nombre //pasar nombre a twNombre
            tvdepto.text = depto //pasar depto a tv
            etunombre.text = nombre //pasar nombre a tv
            etfnombre.text = nombre //etfnombre=solicitante //pasar solicitante a tv
            tvfingreso.text=fecalta.substring(0,10)
            //condicional para seleccionar Semana o quincena con preferencias compartidas por tipo de empleado
            if(tipoemp=="S") rbSemana.isChecked=true else rbQuincena.isChecked=true //pasar estado checkbox
            //obtener fecha actual y agregar a textview
            val currentDate = SimpleDateFormat("dd/M/yyyy").format(Date())
            // This display format differs from formatDat, which is used only for the dates that
            // are sent.
            etfactual.text = "$currentDate" //fecha actual
            val texto = twNomina.text.toString()
            //consulta para agregar datos a tabla
            consulta(con,texto,root,1)
            //evento para lista desplegable
            spaprob.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // listAprob and renglon are filled in the same order from the same list, so
                    // the spinner position indexes both alike.
                    result=listAprob[position].TOKEN.toString() //obtener el token del aprobador
                    aprobador=listAprob[position].NOMINA.toString() //obtiene el gafete del aprobador
                }
                override fun onNothingSelected(parent: AdapterView<*>?) {
                    Mensaje.showMsn("Opciones","Selecciona una opcion",requireContext()) //si no se selcciona un aprobador
                }
            }
            bnEnviar.setOnClickListener {
                // Only empty fields are rejected. The day count and the order of the two dates are
                // not checked.
                if (editTextDias.text.toString()=="" ){
                    Mensaje.mensajeError(con, Errores.DIAS)
                }else if(editTextfrom.text.toString()==""){
                    Mensaje.mensajeError(con, Errores.FECHA_INI)
                } else if(editTextAlto.text.toString()==""){
                    Mensaje.mensajeError(con, Errores.FECHA_FIN)
                }else{
                    // The request is only queued. Navigation happens at once, without waiting for
                    // the success or error callback.
                    VolleySingleton.getInstance(requireContext()).addToRequestQueue(postJsonObjectRequest())
                    showHome(root)
                }
            }
            //llamadas de los calendarios
            editTextfrom.setOnClickListener{
                calendarioDesde(con); hideKeyboard(editTextfrom) //hide keyboard with edittext from
            }
            editTextAlto.setOnClickListener{
                calendarioHasta(con); hideKeyboard(editTextAlto) //hide keyboard with edittext to
            }
            // The first tap on an unfocused field only gives it focus and fires no click, so the
            // focus listener opens the picker then. Later taps on the focused field reach the
            // click listener.
            editTextfrom.setOnFocusChangeListener { v, hasFocus ->  //evento para mostrar calendario
                if (hasFocus) {calendarioDesde(con);  hideKeyboard(editTextfrom) } //hide keyboard
            }
            editTextAlto.setOnFocusChangeListener { v, hasFocus ->  //evento para mostrar calendario
                if (hasFocus) {calendarioHasta(con);  hideKeyboard(editTextAlto) } //hide keyboard
            }
            // TYPE_NULL keeps the soft keyboard from opening, so the dates can only come from the
            // picker dialogs.
            editTextfrom.inputType= InputType.TYPE_NULL
            editTextAlto.inputType= InputType.TYPE_NULL
            // The history and approver requests run independently, and either may answer first.
            consulta(con, twNomina.text.toString(),root,2)//consulta aprobadores
        } else{ //mensaje de error si no existe una conexion a internet
            linear.visibility=View.INVISIBLE //hide layout
            bnEnviar.visibility=View.INVISIBLE //hide button enviar
            Mensaje.mensajeError(con, Errores.NO_HAY_RED)
        }
        // The comment field is enabled exactly while the box is checked.
        diaspagado.setOnClickListener{  //evento para habilitar y deshabilitar componentes
            val checked = diaspagado.isChecked
            txtComentarioPagado.isEnabled=checked
        }
        return root
    }
    override fun onPause() {
        super.onPause()
        onDestroy()
    }
    //task for hide keyboard
    private fun hideKeyboard(view: View) {
        val inputMethodManager = view.context.getSystemService(
            Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
    //task's for calendars
    fun calendarioDesde(con:Context){
        val c = Calendar.getInstance()
        DatePickerDialog(con,
            R.style.abirStyle,
            { view, year, monthOfYear, dayOfMonth ->
                val fecha = Calendar.getInstance()
                fecha.set(Calendar.YEAR, year)
                // DatePickerDialog months start at zero, the same as Calendar.MONTH, so no shift
                // is needed.
                fecha.set(Calendar.MONTH, monthOfYear)
                fecha.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                // The dialog opens on today's date, and whatever is picked replaces the field
                // text.
                val texto = formatDat.format(fecha.time)
                editTextfrom.setText(texto)
            }, c.get(Calendar.YEAR),
            c.get(Calendar.MONTH),
            c.get(Calendar.DAY_OF_MONTH)
        ).show()
    }
    fun calendarioHasta(con:Context){
        val c = Calendar.getInstance()
        DatePickerDialog(con,
            R.style.abirStyle,
            { view, year, monthOfYear, dayOfMonth ->
                val fecha = Calendar.getInstance()
                fecha.set(Calendar.YEAR, year)
                fecha.set(Calendar.MONTH, monthOfYear)
                fecha.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                val texto = formatDat.format(fecha.time)
                editTextAlto.setText(texto)
            }, c.get(Calendar.YEAR),
            c.get(Calendar.MONTH),
            c.get(Calendar.DAY_OF_MONTH)
        ).show()
    }
    private fun consulta(con: Context, nominatxt: String, root: View, tipo: Int){
        var url=""
        when(tipo){
            // The nomina text is appended to the URL as is, with no encoding.
            1->{url = LigaContenido.valor(Liga.HISTORIAL_VACACIONES)+nominatxt} //url historial de vacaciones
            2->{url = LigaContenido.valor(Liga.APROBADORES)} //url aprobadores
            3->{url = LigaContenido.valor(Liga.SOLICITUDES_X_NOMINA)+nominatxt} //url solicitudes por nomina
        }
        Log.d("TAG", url)
        val red=Red()
        red.httpRequest(con, url, object : HttpResponse() {
            override fun httpResponseSuccess(response: String) {
                val gson = Gson()
                when(tipo){ //switch para cambio de tipo de consulta
                    1->{    //consulta y agrgar datos a modelo Vacaciones
                        val vacaciones = gson.fromJson(response, ApiVacaciones::class.java)
                        Log.d("TAG", "validando usuario")
                        //obteniendo el table_layout
                        val tabla = root.findViewById<TableLayout>(R.id.tablaSol)
                        val tableDynamic = TableDynamic(tabla, con)
                        tableDynamic.addHeader(header) //encabezado
                        tableDynamic.backgroundHeader(Color.BLUE) //fondo de tabla
                        // A missing "Vacaciones" key throws here. An empty list leaves only the
                        // header in the table.
                        val size = vacaciones.Vacaciones!!.size //tamaño del json
                        // row is a field that outlives the view, so the rows of an earlier response
                        // are dropped first.
                        row.clear()
                        if (size > 0) { //contador hasta tamaño del json
                            for (i in 0 until size) {
                                val vac: Registro = vacaciones.Vacaciones!![i]
                                // Only the first ten characters of periodo are shown, so it must
                                // be at least that long.
                                row.add(arrayOf(vac.periodo!!.substring(0,10), vac.Dias_Pendientes.toString(), vac.Dias_Disfrutados.toString(), vac.Saldo.toString()))
                            }
                        }
                        tableDynamic.addData(row) //agregar datos a tabla
                    }
                    2->{ //agregar a spinner aprobadores
                        val aprob = gson.fromJson(response, ApiAprobador::class.java) //agregar datos del json al modelo ApiAprobador
                        val size = aprob.Aprobadores!!.size
                        renglon.clear()
                        // listAprob is only assigned when the list is non-empty. With an empty
                        // adapter the spinner makes no selection, so the lateinit field is never
                        // read unassigned.
                        if (size > 0) { //contador de tamaño json aprobadores
                            listAprob=aprob.Aprobadores!!
                            for (i in 0 until size) {
                                renglon.add(aprob.Aprobadores!![i].NOMBRE!!)
                            }
                        }
                        spaprob.adapter = ArrayAdapter(con, android.R.layout.simple_list_item_1, renglon) //spinner obtiene datos del arraylist renglon
                    }
                }
            }
            override fun httpResponseError(response: String) {
                // Only the exact text "Error Red" from Red counts as a network failure. Any other
                // message is shown as an HTTP error.
                if (response == "Error Red"){
                    Mensaje.mensajeError(con, Errores.NO_HAY_RED)
                } else {
                    Mensaje.mensajeError(con, Errores.HTTP_ERROR)
                }
            }
        })
    }
    //volleyRequest
    private fun postJsonObjectRequest():JsonObjectRequest{
        //Variable para almacenar pagadas
        var pagado=0
        //objeto para convertir json
        val gson = Gson()
        //variabla que almacena el checkdiaspagado
        if(diaspagado.isChecked){pagado=1}
        //formar request
        val url = LigaContenido.valor(Liga.REGISTRA_SOLICITUD)  //petición al servidor
        //success
        val success = Response.Listener<JSONObject>{response -> //parsear solicitud para obtener id
            val regSolicitud = gson.fromJson(response.toString(),RegSolicitud::class.java) //convertir el response a objeto json de RegSolicitud
            val solicitud=regSolicitud.Solicitud
            // The response must contain "solicitud", or this throws.
            tvfolio.text=solicitud!!.id.toString() //se agrega el texto al textview
            Log.w("TAG","id sol =${tvfolio.text}") //se manda a logcat
            Log.w("TAG","aprobador $result")
            // result is read when the response arrives, so the token belongs to whichever approver
            // is selected at that moment.
            val token=result
            //se prepara la notificacion
            mandanot(
                requireContext(), solicitud.id, token, "Solicitud por Aprobar N", "Solicitud de vacaciones ${solicitud.id}")
        }
        //error
        val error = Response.ErrorListener { error ->
            //sin respuesta del servidor no hay codigo de estado
            val status=error.networkResponse?.statusCode
            // With no server response the status is null, and null != 200 holds, so that case is
            // reported as a save error too.
            if(status!=200){
                Log.w("TAG", String.format("ERROR al guardar solicitud: %s", error.toString()))
                Mensaje.mensajeError(requireContext(), Errores.HTTP_SAVE)
            }
        }
        //body
        return object : JsonObjectRequest(Method.POST, url, null, success, error) {
            /**
             * The body is built when Volley asks for it, so the texts and aprobador are read then,
             * while pagado was fixed when the request was made. Every value is sent as a string,
             * e.g. a checked box gives "1".
             */
            override fun getBody(): ByteArray {
                val params: MutableMap<String, String> = HashMap()
                params["nomina"] = twNomina.text.toString()
                params["dias"] = editTextDias.text.toString()
                params["diafrom"] = editTextfrom.text.toString()
                params["diato"]  =editTextAlto.text.toString()
                //estatus de la solicitud
                params["estatus"]="3"
                // Stays "" until the spinner reports a selection, and is then sent as an empty
                // approver.
                params["aprobador"]=aprobador
                //diaspagadas
                params["diapagado"]=pagado.toString()
                params["motivopago"]=txtComentarioPagado.text.toString()
                return JSONObject(params).toString().toByteArray(Charsets.UTF_8)
            }
        }
    }
    private fun showHome(view: View) {
        Navigation.findNavController(view).navigate(R.id.nav_home)
    }
}
