/*
 * Builds endpoint URLs by joining the base address in lugar with a path chosen for each Liga
 * value. lugar is a mutable companion property, so reassigning it changes the address that every
 * later valor call returns. A Liga without its own branch gets the text "Error" instead of a URL.
 */
package com.mellarex.URL

class LigaContenido {
    companion object {
        /**
         * Shared by every valor call and not constant, so any code can point all endpoints at
         * another base.
         */
        var lugar: String = "https://app.portal.example/Asmx"

        /**
         * Paths ending in "=" expect the caller to append the query value, e.g. SOLICITUD_X_ID
         * plus a registro. GUARDA_TOKEN and APROBADORES return the same URL, as do
         * MI_HISTORIAL and SOLICITUDES_X_NOMINA.
         */
        fun valor(liga: Liga): String {
            return when (liga) {
                Liga.EMPLEADO_CORREO -> lugar + "/Empleado?correo="
                Liga.GUARDA_TOKEN -> lugar + "/Empleado"
                Liga.ACTUALIZA_SOLICITUD -> lugar + "/Solicitud"
                // GERENTE and GERENTERH reuse the correo lookup with a fixed value rather than one
                // appended by the caller.
                Liga.GERENTE -> lugar + "/Empleado?correo=Gerente"
                Liga.GERENTERH -> lugar + "/Empleado?correo=GerenteRH"
                Liga.SOLICITUD_X_ID -> lugar + "/Solicitud?registro="
                Liga.EMPLEADO_ID -> lugar + "/user?nomina="
                Liga.HISTORIAL_VACACIONES -> lugar + "/EvidenciaVac?nomina="
                Liga.REGISTRA_SOLICITUD -> lugar + "/EvidenciaVac"
                Liga.APROBADORES -> lugar + "/Empleado"
                Liga.SOLICITUDES_TODOS_LOS_DATOS -> lugar + "/Solicitudes?registro="
                Liga.APROBADA_X_MI -> lugar + "/Aprobadas?nomina="
                Liga.PENDIENTES_X_APROBAR -> lugar + "/Aprobador?nombre="
                Liga.MI_HISTORIAL -> lugar + "/ListaSolicitud?nomina="
                Liga.SOLICITUDES_X_NOMINA -> lugar + "/ListaSolicitud?nomina="
                Liga.CONSULTA_RUTAS -> lugar + "/Rutas"
                Liga.NOMINAS -> lugar + "/Nominas?curp="
                Liga.LISTA_DE_NOMINAS -> lugar + "/NominaDisponibles?nomina="
                Liga.LISTA_DE_NOTICIAS -> lugar + "/Noticias"
                Liga.NOTICIAS -> lugar + "/Noticias?id="
                Liga.SUGERENCIAS -> lugar + "/Sugerencias"

                else -> {
                    "Error"
                }
            }
        }

    }

}
