/*
 * Reads the "website" extra passed by Vvpnactivity, hands it to whatever app handles an
 * ACTION_VIEW intent for that address, and then closes itself.
 */
package com.valtavio.vpnproxyfreehotspotmaster;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

public class webview extends Activity{
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.vpnwebview_activity);
        try
        {
            // A missing extras bundle, or an address that no app can open, throws inside this
            // block and is only logged.
            String text = this.getIntent().getExtras().getString("website");
            webview = (WebView)findViewById(R.id.vpnwebview);
            webview.getSettings().setJavaScriptEnabled(true);
            this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(text)));

        } catch (Exception e){
            Log.d("Exception : ", e.toString());
        }
        // Runs whether or not the launch succeeded, so this screen never stays open.
        finish();

    }

}
