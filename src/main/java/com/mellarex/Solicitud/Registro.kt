/*
 * Holds one periodo with its Saldo and day counts, all nullable.
 */
package com.mellarex.Solicitud

class Registro {
    var periodo : String?= null
    var Saldo : Int ?= null
    var Dias_Pendientes : Int?= null
    var Dias_Disfrutados : Int?= null
}
