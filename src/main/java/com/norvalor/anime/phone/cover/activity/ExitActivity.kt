package com.norvalor.anime.phone.cover.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.norvalor.anime.phone.cover.databinding.ActivityExitBinding

/**
 * Exit screen opened from the home screen's exit prompt. It shows llLoading for a moment, then
 * closes the app.
 */
class ExitActivity : AppCompatActivity() {

    private lateinit var binding: ActivityExitBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Handler(Looper.getMainLooper()).postDelayed({ finishAffinity() }, 1000)
    }
}
