// Stand-in for the app's REST backend (contract: shared/BACKEND.md): a JDK HttpServer with Gson,
// state in memory, seeded from seed.json with receipts served from nomina.pdf beside it.
package backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.util.Base64

class BackendServer(seed: File = File(System.getProperty("backend.seed") ?: "stubs/backend/seed.json")) {
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val root = JsonParser.parseString(seed.readText()).asJsonObject
    private fun list(k: String) = root.getAsJsonArray(k).map { it.asJsonObject }.toMutableList()

    /** Live state, for tests to read: each item as the app receives it. */
    val empleados: List<JsonObject> = list("Empleados")
    val solicitudes: MutableList<JsonObject> = list("Solicitudes")
    val sugerencias = mutableListOf<JsonObject>()
    /** Approver NOMINA (as text) -> ids of the requests that approver moved on. */
    val aprobadas: MutableMap<String, MutableSet<Int>> = root.getAsJsonObject("Aprobadas").entrySet()
        .associate { (k, v) -> k to v.asJsonArray.map { it.asInt }.toMutableSet() }.toMutableMap()
    private val vacaciones = root.getAsJsonObject("Vacaciones")
    private val rutas = root.getAsJsonArray("Rutas")
    private val noticias = list("Noticias")
    private val recibos = list("Recibos")
    private val pdf = Base64.getEncoder().encodeToString(File(seed.absoluteFile.parentFile, "nomina.pdf").readBytes())
    private var server: HttpServer? = null

    val baseUrl: String get() = "http://127.0.0.1:${server!!.address.port}"

    fun start(port: Int = 0): Int {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { handle(it) }
        s.start()
        server = s
        return s.address.port
    }

    fun stop() {
        server?.stop(0)
    }

    private fun handle(x: HttpExchange) {
        val q = (x.requestURI.rawQuery ?: "").split("&").filter { it.isNotEmpty() }.associate {
            val kv = it.split("=", limit = 2)
            kv[0] to URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
        }
        val text = x.requestBody.readBytes().toString(Charsets.UTF_8)
        val (code, reply) = try {
            synchronized(this) {
                route("${x.requestMethod} ${x.requestURI.path}", q) { JsonParser.parseString(text).asJsonObject }
                    ?.let { 200 to it } ?: (404 to JsonObject())
            }
        } catch (e: Exception) {
            400 to mapOf("messaje" to e.toString())
        }
        val bytes = gson.toJson(reply).toByteArray()
        x.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        x.sendResponseHeaders(code, bytes.size.toLong())
        x.responseBody.use { it.write(bytes) }
    }

    private fun route(call: String, q: Map<String, String>, body: () -> JsonObject): Any? = when (call) {
        "GET /Empleado" ->
            if ("correo" in q) empleados.find { it.s("CORREO").equals(q["correo"], true) }?.let { mapOf("Empleado" to it) } ?: JsonObject()
            else mapOf("Aprobadores" to aprobadores())
        "POST /Empleado" -> body().let { b ->
            empleados.find { it.s("CORREO").equals(b.s("CORREO"), true) }?.let {
                it.addProperty("TOKEN", b.s("TOKEN") ?: "")
                mapOf("messaje" to "Token actualizado")
            }
        }
        "GET /EvidenciaVac" -> mapOf("Vacaciones" to (vacaciones[q["nomina"]] ?: emptyList<Any>()))
        "POST /EvidenciaVac" -> body().let { b ->
            val r = JsonObject()
            r.addProperty("id", (solicitudes.maxOfOrNull { it.i("id")!! } ?: 0) + 1)
            r.addProperty("nomina", b.i("nomina")!!)
            r.addProperty("aprobador", b.s("aprobador") ?: "")
            r.addProperty("estatus", b.i("estatus") ?: 3)
            r.addProperty("dias", b.i("dias")!!)
            r.addProperty("fecha", today())
            r.addProperty("diafrom", fecha(b.s("diafrom")))
            r.addProperty("diato", fecha(b.s("diato")))
            r.addProperty("diapagado", b.i("diapagado") ?: 0)
            r.addProperty("motivopago", b.s("motivopago") ?: "")
            solicitudes += r
            mapOf("Solicitud" to r)
        }
        "GET /ListaSolicitud" -> mapOf("Solicitudes" to solicitudes.filter { it.s("nomina") == q["nomina"] })
        "GET /Aprobador" -> mapOf("Solicitudes" to solicitudes.filter { it.s("aprobador") == q["nombre"] && it.i("estatus") in 3..5 })
        "GET /Aprobadas" -> mapOf("Solicitudes" to solicitudes.filter { it.i("id") in aprobadas[q["nomina"]].orEmpty() })
        "GET /Solicitudes" -> solicitudes.find { it.s("id") == q["registro"] }?.let { r ->
            mapOf(
                "Usuario" to empleados.find { it.s("NOMINA") == r.s("nomina") },
                "Aprobadores" to aprobadores(),
                "Vacaciones" to (vacaciones[r.s("nomina")] ?: emptyList<Any>()),
                "Solicitud" to r,
            )
        }
        "POST /Solicitud" -> body().let { b -> solicitudes.find { it.i("id") == b.i("id") }?.let { r -> actualiza(r, b) } }
        "GET /Rutas" -> mapOf("Rutas" to rutas)
        "GET /NominaDisponibles" -> mapOf("ListaD" to recibos.filter { it.s("nomina") == q["nomina"] }
            .map { mapOf("Numero" to it["numero"], "Fecha" to it["Fecha"]) })
        "GET /Nominas" -> empleados.find { it.s("CURP") == q["curp"] }?.let { e ->
            recibos.find { it.s("nomina") == e.s("NOMINA") && it.s("numero") == q["numero"] && it.s("tipo") == q["tipo"] }?.let {
                mapOf("Nomina" to mapOf("archivo" to pdf, "curp" to e["CURP"], "id" to it["id"],
                    "nomina" to it["nomina"], "numero" to it["numero"], "tipo" to it["tipo"]))
            }
        }
        "GET /Noticias" ->
            if ("id" in q) noticias.find { it.s("id") == q["id"] }?.let { mapOf("Noticia" to it) }
            else mapOf("Noticias" to noticias)
        "POST /Sugerencias" -> body().let { b ->
            sugerencias += JsonObject().apply { listOf("quien", "titulo", "sugerencia").forEach { addProperty(it, b.s(it) ?: "") } }
            mapOf("messaje" to "Sugerencia recibida")
        }
        else -> null
    }

    /** Moving a request on to 4, 5 or 6 credits its current approver and dates that step; then the posted fields apply. */
    private fun actualiza(r: JsonObject, b: JsonObject): Any {
        val u = JsonObject()
        listOf("aprobador", "jefe", "gerente", "recursos", "comentarios", "motivopago").forEach { k -> b.s(k)?.let { u.addProperty(k, it) } }
        listOf("estatus", "dias", "diapagado").forEach { k -> b.i(k)?.let { u.addProperty(k, it) } }
        listOf("diafrom", "diato").forEach { k -> b.s(k)?.let { u.addProperty(k, fecha(it)) } }
        mapOf(4 to "fechajefe", 5 to "fechamg", 6 to "fecharh")[u.i("estatus")]?.let { campo ->
            r.s("aprobador")?.takeIf { it.isNotEmpty() }?.let { aprobadas.getOrPut(it) { mutableSetOf() } += r.i("id")!! }
            r.addProperty(campo, today())
        }
        u.entrySet().forEach { (k, v) -> r.add(k, v) }
        return mapOf("Solicitud" to r)
    }

    private fun aprobadores() = empleados.filter { it.s("CARGO") != "Usuario" }
        .map { e -> listOf("NOMINA", "NOMBRE", "CORREO", "TOKEN").associateWith { e[it] } }

    private fun today() = "${LocalDate.now()}T00:00:00"

    /** Accepts yyyy-M-d (month and day with one or two digits), with or without a time part. */
    private fun fecha(v: String?): String {
        val m = Regex("""(\d{4})-(\d{1,2})-(\d{1,2})([T ].*)?""").matchEntire(v!!.trim())
            ?: throw IllegalArgumentException("fecha no valida: $v")
        val (y, mo, d) = m.destructured
        return "${LocalDate.of(y.toInt(), mo.toInt(), d.toInt())}T00:00:00"
    }

    private fun JsonObject.s(k: String): String? = get(k)?.takeUnless { it.isJsonNull }?.asString
    private fun JsonObject.i(k: String): Int? = s(k)?.trim()?.toDouble()?.toInt()
}

fun main(args: Array<String>) {
    val server = BackendServer()
    server.start(args.getOrNull(0)?.toInt() ?: 0)
    println("backend listening on ${server.baseUrl}")
    Thread.currentThread().join()
}
