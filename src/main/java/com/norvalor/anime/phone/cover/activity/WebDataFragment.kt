package com.norvalor.anime.phone.cover.activity

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.norvalor.anime.phone.cover.databinding.ActivityWebDataBinding

class WebDataFragment : Fragment() {

    private var loadUrl : String ?=null
    private var binding: ActivityWebDataBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ActivityWebDataBinding.inflate(inflater, container, false)
        getData()
        loadData()
        initListener()
        return binding!!.root
    }

    // The page is rebuilt in onCreateView when its tab comes back.
    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not held. The next onCreateView inflates a
        // new binding and loads the page again.
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireActivity is usable here because a fragment is attached to its activity before
        // onCreate runs.
        requireActivity().window.statusBarColor = Color.parseColor("#0D2228")
    }

    private fun getData() {
        // requireArguments throws if no bundle was set. A bundle that lacks the key yields the
        // given default.
        loadUrl = requireArguments().getString("url","")
    }


    @SuppressLint("JavascriptInterface")
    private fun loadData() {
        binding!!.webview.webViewClient = AppWebViewClients()

        binding!!.webview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Example: progress 40 re-shows a hidden bar, and 100 hides it. Values between 0
                // and 99 leave it visible.
                if (newProgress < 100) {
                    if (binding?.progressbar?.visibility == View.GONE)
                        binding?.progressbar?.visibility = View.VISIBLE
                }
                if (newProgress == 100) {binding?.progressbar?.visibility = View.GONE }
            }
        }

          binding?.webview?.settings?.setSupportMultipleWindows(false);
          binding?.webview?.settings?.javaScriptCanOpenWindowsAutomatically=true;
          binding?.webview?.settings?.loadsImagesAutomatically = true
          binding?.webview?.settings?.javaScriptEnabled = true
          // Compatibility mode lets some insecure http content, such as images, load inside https
          // pages.
          binding!!.webview.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
          binding?.webview?.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
          binding?.webview?.settings?.userAgentString =
              "Mozilla/5.0 (Linux; Android 12; Pixel 6 Pro) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/100.0.4896.77 Mobile Safari/537.36"
          binding?.webview?.loadUrl(loadUrl!!)
    }

    inner class AppWebViewClients : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Store links open outside the web view
            if (url.startsWith("market://")) {
                @SuppressLint("IntentReset") val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            } else  view.loadUrl(url)
            return true
        }

        init {
            // Uses !! because the client is only created in loadData, which runs from onCreateView
            // after the binding is assigned.
            binding!!.progressbar.visibility = View.VISIBLE
        }
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Re-shows the bar on every navigation, not just the first load.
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
                // Consumes only the back key-up, and only when the WebView has history. Otherwise
                // it returns false and the activity's onBackPressed handles back.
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
