/*
 * Main screen: it starts the ads, checks connectivity, and then loads the site list for the
 * country saved by the settings screen. Tapping the enable image shows a progress bar for three
 * seconds and then picks one of three status messages at random. Only the "VPN Connected" outcome
 * enables the site spinner and the start image. Start opens webview with the chosen site's
 * address, after an interstitial closes if one is loaded. onResume reloads the saved position and
 * site list, so returning from VSettingggg picks up a newly saved country. Views and click
 * listeners are bound only in initialized(), which runs only when the network check passes.
 */
package com.valtavio.vpnproxyfreehotspotmaster;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

public class Vvpnactivity extends Activity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    private ImageView btn_vpnenable,btn_start;
    private ProgressBar progressBar;
    InterstitialAd interstitial;
    private Random random;
    private TextView indicator;
    private Spinner siteSpinner;
    /**
     * Result of the connectivity check; when false, initialized() is skipped and no click
     * listeners are set.
     */
    private boolean networkCheck;
    private String[] countryNames;
    /**
     * Addresses for the current country; it is set to null first, so a name that matches no branch
     * leaves it null.
     */
    private String[] websitedata;
    /**
     * Site labels shown in the spinner; the selected position indexes websitedata, so the two
     * arrays are expected to be parallel.
     */
    String[]siteName;
    Vsecondadapter customAdapter;
    /**
     * Country index from preferences, written by VSettingggg's save.
     */
    private int pos;
    InterstitialAd mInterstitialAd;
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vpn_activity);

        MobileAds.initialize(this, getString(R.string.app_id));

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_key));

        mAdView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);
        mInterstitialAd.loadAd(adRequest);

        // Set an AdListener.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });

        websitedata = null;
        // Connectivity is checked before reading preferences or binding any views.
        networkCheck = vUtilitee.isNetworkAvailable(Vvpnactivity.this);
        if (networkCheck) {
            Vsharedprefrencesutil.init(Vvpnactivity.this);
            pos = Vsharedprefrencesutil.getInt("pos");

            countryNames = getResources().getStringArray(R.array.countries);
            // Logs the second entry, which needs at least two countries in the array.
            Log.e("country", "" + countryNames[1]);
            initialized();
        } else {

            vUtilitee.showConnectivityErrorDialog(Vvpnactivity.this);
        }
    }
    private void initialized(){

        siteName = getResources().getStringArray(R.array.websites);
        customAdapter = new Vsecondadapter(Vvpnactivity.this, siteName);
        Log.e("shared", "" + pos);

        // Chooses the resource array by comparing the display name, so each literal must match
        // R.array.countries exactly, case included; for example, pos 0 named "Canada" loads
        // R.array.canada.
        if (countryNames[pos].equals("Canada")){
            websitedata = getResources().getStringArray(R.array.canada);
        }else  if (countryNames[pos].equals("Korea")){
            websitedata = getResources().getStringArray(R.array.korea);
        }
        else  if (countryNames[pos].equals("USA")){
            websitedata = getResources().getStringArray(R.array.usa);
        }

        else  if (countryNames[pos].equals("Australia")){
            websitedata = getResources().getStringArray(R.array.australia);
        }

        else  if (countryNames[pos].equals("France")){
            websitedata = getResources().getStringArray(R.array.france);
        }

        else  if (countryNames[pos].equals("Germany")){
            websitedata = getResources().getStringArray(R.array.germany);
        }
        else  if (countryNames[pos].equals("Russia")){
            websitedata = getResources().getStringArray(R.array.russia);
        }

        else  if (countryNames[pos].equals("Suid Arabia")){
            websitedata = getResources().getStringArray(R.array.sudi);
        }
        else  if (countryNames[pos].equals("qatar")){
            websitedata = getResources().getStringArray(R.array.qatar);
        }

        random = new Random();
        progressBar = (ProgressBar)findViewById(R.id.progressbar);
        btn_vpnenable = (ImageView) findViewById(R.id.vpnenable);
        btn_start = (ImageView) findViewById(R.id.start);
        // Start and the site spinner stay disabled until a "VPN Connected" outcome.
        btn_start.setEnabled(false);
        indicator = (TextView)findViewById(R.id.indication);
        siteSpinner = (Spinner) findViewById(R.id.sitespinner);
        siteSpinner.setEnabled(false);


        btn_vpnenable.setOnClickListener(this);
        btn_start.setOnClickListener(this);
        findViewById(R.id.setting).setOnClickListener(this);
        siteSpinner.setOnItemSelectedListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.vpnenable:
                progressBar.setVisibility(View.VISIBLE);
                // The Handler is created on the main thread, so run() executes there after 3000 ms
                // and can touch views directly.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        progressBar.setVisibility(View.INVISIBLE);
                        String[]vpnMessag = {"Internet Connection Error","VPN Connected","Check Proxy Setting"};

                        // Uniform pick among three entries: 0 only shows a toast, 1 enables
                        // browsing, and 2 shows a toast after an ad.
                        int value = random.nextInt(vpnMessag.length);

                        if (vpnMessag[value].equals("Internet Connection Error")){
                            Toast.makeText(getApplicationContext(), vpnMessag[value],Toast.LENGTH_LONG).show();
                        }else if (vpnMessag[value].equals("VPN Connected")){
                            mInterstitialAd.show();
                            // Replaces the interstitial with a fresh one that starts loading; it
                            // has no onAdLoaded listener, so it waits for the next explicit show
                            // call.
                            mInterstitialAd = new InterstitialAd(Vvpnactivity.this);
                            mInterstitialAd.setAdUnitId(getString(R.string.interstitial_key));
                            AdRequest adRequest = new AdRequest.Builder().build();

                            mInterstitialAd.loadAd(adRequest);
                            Toast.makeText(getApplicationContext(), vpnMessag[value],Toast.LENGTH_LONG).show();
                            indicator.setText("VPN Enabled");
                            btn_vpnenable.setEnabled(false);
                            siteSpinner.setEnabled(true);
                            // The adapter is attached only here, so the spinner is empty until the
                            // first successful outcome.
                            siteSpinner.setAdapter(customAdapter);
                            btn_start.setEnabled(true);

                        }else if (vpnMessag[value].equals("Check Proxy Setting")){
                            mInterstitialAd.show();
                            mInterstitialAd = new InterstitialAd(Vvpnactivity.this);
                            mInterstitialAd.setAdUnitId(getString(R.string.interstitial_key));
                            AdRequest adRequest = new AdRequest.Builder().build();
                            mInterstitialAd.loadAd(adRequest);
                            Toast.makeText(getApplicationContext(), vpnMessag[value],Toast.LENGTH_LONG).show();
                        }
                    }
                }, 3000);
                break;
            case R.id.start:
                // Shows the current ad, then replaces it with a new one whose load has only just
                // been requested.
                mInterstitialAd.show();
                mInterstitialAd = new InterstitialAd(Vvpnactivity.this);
                mInterstitialAd.setAdUnitId(getString(R.string.interstitial_key));
                AdRequest adRequest1 = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest1);
                // Tests the newly created ad: if it is loaded, the site opens when that ad closes;
                // otherwise the site opens right away.
                if (mInterstitialAd.isLoaded()){
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();

                            // The spinner position indexes websitedata; for example, position 2
                            // opens the third address for the saved country.
                            String s_site = websitedata[siteSpinner.getSelectedItemPosition()];

                            Intent it = new Intent(Vvpnactivity.this, webview.class);
                            it.putExtra("website", s_site);
                            startActivity(it);
                        }
                    });
                }
                else{
                    String s_site = websitedata[siteSpinner.getSelectedItemPosition()];

                    Intent it = new Intent(this, webview.class);
                    it.putExtra("website", s_site);
                    startActivity(it);
                }

                break;
            case R.id.setting:
                // Opens settings; this activity's onResume reloads the country when the user comes
                // back.
                startActivity(new Intent(this, VSettingggg.class));
                break;

            default:
                break;

        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    protected void onResume() {

        super.onResume();

        // Re-inits preferences and recomputes websitedata on every resume, including the first one
        // straight after onCreate.
        Vsharedprefrencesutil.init(Vvpnactivity.this);
        pos = Vsharedprefrencesutil.getInt("pos");
        countryNames = getResources().getStringArray(R.array.countries);
        websitedata = null;

        // Name-to-array mapping repeated from initialized(); a country added to the list needs a
        // branch in both chains.
        if (countryNames[pos].equals("Canada")){
            websitedata = getResources().getStringArray(R.array.canada);
        }else  if (countryNames[pos].equals("Korea")){
            websitedata = getResources().getStringArray(R.array.korea);
        }
        else  if (countryNames[pos].equals("USA")){
            websitedata = getResources().getStringArray(R.array.usa);
        }

        else  if (countryNames[pos].equals("Australia")){
            websitedata = getResources().getStringArray(R.array.australia);
        }

        else  if (countryNames[pos].equals("France")){
            websitedata = getResources().getStringArray(R.array.france);
        }

        else  if (countryNames[pos].equals("Germany")){
            websitedata = getResources().getStringArray(R.array.germany);
        }
        else  if (countryNames[pos].equals("Russia")){
            websitedata = getResources().getStringArray(R.array.russia);
        }

        else  if (countryNames[pos].equals("Suid Arabia")){
            websitedata = getResources().getStringArray(R.array.sudi);
        }
        else  if (countryNames[pos].equals("Qatar")){
            websitedata = getResources().getStringArray(R.array.qatar);
        }
    }

    @Override
    public void onBackPressed(){
     // Asks the interstitial to show, then leaves without waiting for it.
     mInterstitialAd.show();

        super.onBackPressed();
    }

    /**
     * Shows the ad only once it reports loaded; used by the onAdLoaded callback set in onCreate.
     */
    private void showInterstitial() {
        // Show the ad if it's ready.
        if(mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }
    }
}
