/*
 * Holds one request as parsed by Gson: ids, the aprobador, jefe, gerente and recursos texts,
 * estatus, dias with date range, payment fields and comments. The property names serve as the JSON
 * keys, so renaming one makes that value stop parsing.
 */
package com.mellarex.Solicitud

class Solicitud {
    /**
     * Defaults to 0 rather than null when the JSON omits it.
     */
    var id: Int = 0
    var nomina : Int? = 0
    var aprobador : String ?= null
    var jefe: String ?= null
    var gerente: String ?= null
    var recursos: String ?= null
    var estatus: Int? = null
    var dias: Int? = null
    var fecha: String? = null
    var  diafrom: String? = null
    var  diato: String?= null
    var  diapagado: Int? = null
    var  motivopago: String? = null
    var  comentarios: String? = null
    var  fechajefe: String? = null
    var  fechamg: String? = null
    var  fecharh: String? = null

}
