/*
 * Immutable employee record; every field is a non-null String except NOMINA, which is an Int.
 */
package com.mellarex.Login

data class Empleado(
    val ACTIVO: String,
    val CARGO: String,
    val CORREO: String,
    val CURP: String,
    val DEPTO: String,
    val FECALTA: String,
    val MATERNO: String,
    val NOMBRE: String,
    val NOMINA: Int,
    val NSEGURO: String,
    val PATERNO: String,
    val RFC: String,
    val SINDICATO: String,
    val TOKEN: String
)
