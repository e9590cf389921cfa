/*
 * Immutable record pairing an archivo string with curp, id, nomina, numero and tipo.
 */
package com.mellarex.Pdf

data class Nomina (
    val archivo:String,
    val curp:String,
    val id:Int,
    val nomina:Int,
    val numero:Int,
    val tipo:Int)
