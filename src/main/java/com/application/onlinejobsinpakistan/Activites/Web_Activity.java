/*
 * Loads the address passed in the "URL" intent extra into a WebView with JavaScript and DOM
 * storage enabled, showing a progress bar until the page reports full progress. Links followed
 * inside the page keep loading in the same WebView through MyBrowser.
 */
package com.application.onlinejobsinpakistan.Activites;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.application.onlinejobsinpakistan.R;

public class Web_Activity extends AppCompatActivity {

	WebView webview;

	String url;
	ProgressBar bar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.webdetails_activity);

		Intent i = getIntent();
		// Null when the starting intent carries no "URL" extra.
		url = i.getStringExtra("URL");

		webview = findViewById(R.id.webView1);
		bar = findViewById(R.id.progressBar1);

		
		
		WebSettings settings = webview.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		// Uses cached resources even when they have expired and goes to the network only when
		// nothing is cached.
		settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webview.requestFocus(View.FOCUS_DOWN);
		settings.setAppCacheMaxSize(8 * 1024 * 1024);
		webview.setFocusableInTouchMode(true);
		webview.setFocusable(true);
		webview.getSettings().setDefaultTextEncodingName("UTF-8");

		webview.loadUrl(url);

		webview.setWebChromeClient(new WebChromeClient() {
			public void onProgressChanged(WebView view, int progress) {
				super.onProgressChanged(view, progress);

				// Progress runs from 0 to 100, so the bar hides when a page finishes and shows
				// again while the next one loads.
				if (progress == 100) {
					bar.setVisibility(ProgressBar.GONE);
				} else {
					bar.setVisibility(ProgressBar.VISIBLE);
				}

			}
		});

		webview.setWebViewClient(new MyBrowser());
	}

	/**
	 * Loading the link in the same view and returning true keeps navigation inside this activity
	 * instead of handing it to another app.
	 */
	private class MyBrowser extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}
}
