/*
 * Gson target grouping a Usuario, its Aprobadores, Vacaciones records and one Solicitud, each null
 * if missing.
 */
package com.mellarex.Solicitud

import com.mellarex.Modelo.Aprobador
import com.mellarex.Modelo.Usuario

class ApiSolicitudes {
    var Usuario: Usuario? = null
    var Aprobadores: ArrayList<Aprobador>? = null
    var Vacaciones: ArrayList<Registro>? = null
    var Solicitud: Solicitud? = null
}
