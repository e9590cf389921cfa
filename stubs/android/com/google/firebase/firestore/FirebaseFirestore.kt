// Stand-in for Cloud Firestore (not served by any registry here): documents read from
// stubs/android/firestore.json ({collection: {document: {field: value}}}). Only the members the
// app calls; a missing document fails.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File

class FirebaseFirestore private constructor(private val data: JsonObject) {

    fun collection(name: String) = CollectionReference(data.getAsJsonObject(name))

    companion object {
        @JvmStatic
        fun getInstance() = FirebaseFirestore(
            Gson().fromJson(File(System.getProperty("stubs.firestore", "stubs/android/firestore.json")).readText(),
                JsonObject::class.java))
    }
}

class CollectionReference(private val documents: JsonObject?) {
    fun document(id: String) = DocumentReference(id, documents?.getAsJsonObject(id))
}

class DocumentReference(private val id: String, private val fields: JsonObject?) {
    fun get(): Task<DocumentSnapshot> =
        if (fields == null) Tasks.forException(Exception("No document $id"))
        else Tasks.forResult(DocumentSnapshot(fields))
}

class DocumentSnapshot(private val fields: JsonObject) {
    fun <T> toObject(cls: Class<T>): T? = Gson().fromJson(fields, cls)
}
