/*
 * Opens one web page full-screen, reading the address from the "url" extra that
 * MainActivity.gotoNext sets. onCreate colours the status bar and inflates the binding, then runs
 * getData, loadData and initListener in that order, since loadData needs the address that getData
 * reads. The custom WebViewClient keeps http and https links inside the WebView and hands other
 * schemes to an external app via ACTION_VIEW. It shows the progress bar when the client is created
 * and hides it when a page finishes. The back key walks back through the WebView's history before
 * the activity handles it.
 */
package com.norvalor.anime.phone.cover.activity

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.norvalor.anime.phone.cover.databinding.ActivityWebDataBinding

class WebDataActivity : AppCompatActivity(){
    private var loadUrl : String ?=null
    private var binding: ActivityWebDataBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.parseColor("#0D2228")
        binding = ActivityWebDataBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        getData()
        loadData()
        initListener()
    }

    private fun getData() {
        // A missing extra leaves null, which the !! in loadData turns into a NullPointerException.
        loadUrl = intent.getStringExtra("url")

    }


    @SuppressLint("JavascriptInterface")
    private fun loadData() {
        binding?.webview?.webViewClient = AppWebViewClients()
        binding?.webview?.settings?.loadsImagesAutomatically = true
        binding?.webview?.settings?.javaScriptEnabled = true
        binding?.webview?.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        // A fixed mobile Chrome user agent, so servers serve the same page whatever the device's
        // own WebView reports.
        binding?.webview?.settings?.userAgentString =
            "Mozilla/5.0 (Linux; Android 12; Pixel 6 Pro) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/100.0.4896.77 Mobile Safari/537.36"
        binding?.webview?.loadUrl(loadUrl!!)
    }

    inner class AppWebViewClients : WebViewClient() {
        /**
         * Web links stay inside this WebView; other schemes (store, mail, phone) open their app.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // The "http" prefix matches both http and https. Returning true after loading manually
            // stops the WebView from also loading the address itself. Example: "mailto:a@b" goes
            // to ACTION_VIEW; if no app handles it, the exception is caught and only logged.
            if (url.startsWith("http")) view.loadUrl(url)
            else try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
            return true
        }

        /**
         * Runs when loadData creates the client, so the bar is visible before the first page
         * starts loading.
         */
        init {
            binding?.progressbar?.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            binding?.progressbar?.visibility = View.GONE
        }
    }
    @SuppressLint("ClickableViewAccessibility")
    private fun initListener() {
        binding?.webview?.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Only the key-up of back is consumed, and only while history exists. Otherwise
                // the listener returns false, so the activity's normal back handling runs.
                if (event.action == KeyEvent.ACTION_UP) {
                    if (binding!!.webview.canGoBack()) {
                        binding?.webview?.goBack()
                        return@OnKeyListener true
                    }
                }
            }
            false
        })
    }
}
