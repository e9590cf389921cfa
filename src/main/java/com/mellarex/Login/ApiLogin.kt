/*
 * Top-level wrapper whose only field, Empleado, holds one employee record.
 */
package com.mellarex.Login

data class ApiLogin(
    val Empleado: Empleado
)
