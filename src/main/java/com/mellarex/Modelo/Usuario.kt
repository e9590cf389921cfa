/*
 * Holds one user record as nullable fields that are all null until set; NOMINA is the only numeric
 * field, and the rest are strings.
 */
package com.mellarex.Modelo

class Usuario {
    var ACTIVO: String? = null
    var CARGO: String? = null
    var CORREO: String? = null
    var CURP: String? = null
    var DEPTO: String? = null
    var FECALTA: String? = null
    var MATERNO: String? = null
    var NOMBRE: String? = null
    var NOMINA: Int? = null
    var NSEGURO: String? = null
    var PATERNO: String? = null
    var RFC: String? = null
    var SINDICATO: String? = null
    var TOKEN: String? = null
}
