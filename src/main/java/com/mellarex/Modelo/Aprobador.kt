/*
 * Holds one Aprobador record with nullable fields that start as 0 or "".
 */
package com.mellarex.Modelo

class Aprobador {
    var NOMINA: Int? = 0
    var NOMBRE:String? = ""
    var CORREO:String? = ""
    var TOKEN:String? = ""
}
