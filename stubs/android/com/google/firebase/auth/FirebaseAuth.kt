// Stand-in for Firebase Auth (not served by any registry here): accounts in memory, seeded from
// stubs/android/auth-accounts.json. Only the members the app calls.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import java.io.File

class FirebaseAuth private constructor(private val accounts: MutableMap<String, String>) {
    var currentUser: FirebaseUser? = null
        private set

    /**
     * Firebase rejects passwords under six characters and malformed addresses with
     * FirebaseAuthException subtypes; this stub accepts any strings and fails only on a known
     * email, with a plain Exception in an already completed task.
     */
    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> =
        synchronized(accounts) {
            if (accounts.containsKey(email)) fail("The email address is already in use")
            else {
                accounts[email] = password
                signIn(email)
            }
        }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> =
        synchronized(accounts) {
            if (accounts[email] == null || accounts[email] != password) fail("Wrong e-mail or password")
            else signIn(email)
        }

    /** A Google credential signs in when it carries an id token. */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> =
        if (credential.idToken.isNullOrEmpty()) fail("Invalid credential") else signIn(null)

    fun signOut() {
        currentUser = null
    }

    private fun signIn(email: String?): Task<AuthResult> {
        val user = FirebaseUser(email)
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    private fun fail(message: String): Task<AuthResult> = Tasks.forException(Exception(message))

    companion object {
        private var instance: FirebaseAuth? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseAuth = instance ?: FirebaseAuth(seed()).also { instance = it }

        private fun seed(): MutableMap<String, String> {
            val file = File(System.getProperty("stubs.auth", "stubs/android/auth-accounts.json"))
            val seeded = Gson().fromJson(file.readText(), Array<Account>::class.java)
            return seeded.associate { it.email to it.password }.toMutableMap()
        }
    }

    private class Account(val email: String, val password: String)
}

class AuthResult(val user: FirebaseUser?)

class FirebaseUser(val email: String?)

/** What GoogleAuthProvider hands out: the Google id token. */
open class AuthCredential(val idToken: String?)

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential(idToken)
}
