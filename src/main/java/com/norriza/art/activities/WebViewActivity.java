/*
 * Shows a web page named by the "url" intent extra, with JavaScript enabled, in the binding's
 * loutColorClose view cast to WebView, and puts the "title" extra into layoutControl.
 * ProgressWebViewClient makes colorRecycler visible while a page loads and hides it when loading
 * finishes or an error arrives. With no url, the activity closes at once.
 */
package com.norriza.art.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.binding.ColorPaletteBinding;
import listeners.ClickHandler;

public class WebViewActivity extends BaseActivity {

    public ColorPaletteBinding binding;

    public static final int defaultValue = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeFullscreen();
        binding = ColorPaletteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String title = getIntent().getStringExtra("title");
        ((android.widget.TextView) binding.layoutControl).setText(title);

        String url = getIntent().getStringExtra("url");
        // onBackPressed only starts finishing, so onCreate goes on and still sets the back
        // button's listener.
        if (url == null) onBackPressed();
        else {
            ((WebView) binding.loutColorClose).setWebViewClient(new ProgressWebViewClient());
            ((WebView) binding.loutColorClose).setWebChromeClient(new WebChromeClient());
            ((WebView) binding.loutColorClose).getSettings().setJavaScriptEnabled(true);
            ((WebView) binding.loutColorClose).loadUrl(url);
        }

        binding.loutColorBack.setOnClickListener(new ClickHandler(this, 11));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    public final class ProgressWebViewClient extends WebViewClient {
        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            binding.colorRecycler.setVisibility(View.VISIBLE);
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            binding.colorRecycler.setVisibility(View.GONE);
        }

        @Override
        public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // This callback fires for failed subresources too, so the indicator can hide while the
            // main page is still loading.
            binding.colorRecycler.setVisibility(View.GONE);
        }
    }

}
