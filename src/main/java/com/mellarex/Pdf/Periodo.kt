/*
 * Gson target for the download response, holding the Nomina with its archivo.
 */
package com.mellarex.Pdf

data class Periodo(val Nomina:Nomina)
