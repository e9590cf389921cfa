package com.mellarex.Login

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.mellarex.databinding.ActivityValidacionBinding

/**
 * Shown while the employee is unknown or not active: the account awaits validation.
 */
class ValidacionActivity : AppCompatActivity() {
    private lateinit var binding: ActivityValidacionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityValidacionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
    }
}
