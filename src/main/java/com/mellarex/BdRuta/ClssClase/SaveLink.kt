/*
 * Stores an id and a link as nullable, mutable properties.
 */
package com.mellarex.BdRuta.ClssClase

class SaveLink(id: Int, link:String){
    var id: Int? = id
    var link: String? = link
}
