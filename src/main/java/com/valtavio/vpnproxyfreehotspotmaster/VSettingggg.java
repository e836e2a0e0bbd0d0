/*
 * Settings screen where the user picks a country from a flag spinner and sees a proxy address and
 * port for it. The chosen spinner position is stored under "pos" and the port text under "port"
 * through Vsharedprefrencesutil. onCreate starts the ads and then calls initialized(), which reads
 * the stored values, fills the spinner and text fields, and wires the save image and the radio
 * group. The spinner is enabled only when the default radio button is not checked, and it gets
 * this activity as its selection listener only after that choice is made. Saving writes both
 * values and closes the screen, after an interstitial ad if one is loaded.
 */
package com.valtavio.vpnproxyfreehotspotmaster;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

public class VSettingggg extends Activity implements AdapterView.OnItemSelectedListener {
    /**
     * Display names from R.array.countries; the same index is used into this array, ipaddress and
     * the flag list.
     */
    String[]countryNames;
    private Spinner countryspinner;
    private EditText ipproxy;
    private EditText portproxt;
    private RadioButton defaultproxy;
    private RadioGroup radiogroup;
    private RadioButton manualproxy;

    /**
     * Indexed by spinner position, so it needs at least as many entries as countryNames.
     */
    String[]ipaddress;
    /**
     * Port strings; one is picked at random on each manual country selection rather than by
     * position.
     */
    String[]port;

    Vsharedprefrencesutil sharedPref;
    /**
     * Spinner position read from preferences; it indexes ipaddress directly, so it must be below
     * ipaddress.length.
     */
    int pos;
    ImageView save;
    InterstitialAd mInterstitialAd;
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vpnsetting_activity);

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

        sharedPref = new Vsharedprefrencesutil();
        initialized();
    }

    private void initialized(){

        // Must run before any getInt or getPort call, because those read the static preferences
        // object set here.
        Vsharedprefrencesutil.init(VSettingggg.this);
        // Gives 0 (the first country) when nothing is stored, since getInt writes 0 for a missing
        // key first.
        pos = Vsharedprefrencesutil.getInt("pos");

        countryNames = getResources().getStringArray(R.array.countries);
        // Flag order must line up with R.array.countries, because vadapter pairs flags[i] with
        // countryNames[i] and takes its row count from this array's length of nine.
        int[] flags = { R.drawable.canada,R.drawable.korea,R.drawable.sudi,R.drawable.america,R.drawable.australia,R.drawable.qatter, R.drawable.france,R.drawable.germany,R.drawable.russia};

        ipaddress = getResources().getStringArray(R.array.ipaddresses);
        port = getResources().getStringArray(R.array.port);

        radiogroup = (RadioGroup)findViewById(R.id.radiogroup);
        defaultproxy = (RadioButton)findViewById(R.id.defaultproxy);
        manualproxy = (RadioButton)findViewById(R.id.manualproxy);

        countryspinner = (Spinner)findViewById(R.id.country_spinner);  //Spinner

        // Sets the spinner's enabled state from whichever radio button the layout checks at
        // startup; the listener below only handles later changes.
        changeValue(radiogroup);
        save = (ImageView)findViewById(R.id.save);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Persists the position; for example, selecting the third country stores 2, which
                // Vvpnactivity uses to pick its site list.
                Vsharedprefrencesutil.setInt("pos",countryspinner.getSelectedItemPosition());
                // The saved port is whatever the field holds: typed, loaded from storage, or
                // chosen at random by onItemSelected.
                Vsharedprefrencesutil.setPort("port",portproxt.getText().toString());

                mInterstitialAd.show();

                // If an ad is loaded, finish waits for it to close by replacing the listener;
                // otherwise the screen closes at once.
                if (mInterstitialAd.isLoaded()){
                    mInterstitialAd.setAdListener(new AdListener(){
                        @Override
                        public void onAdClosed(){
                            super.onAdClosed();
                            finish();
                        }
                    });
                }else{
                    finish();
                }
            }
        });

        // These lookups run after the save listener is registered but before any click can happen,
        // so portproxt is set by the time onClick reads it.
        ipproxy = (EditText)findViewById(R.id.proxyip);
        portproxt = (EditText)findViewById(R.id.proxyport);

        vadapter customAdapter = new vadapter(getApplicationContext(),flags,countryNames);
        countryspinner.setAdapter(customAdapter);

        // Restores the saved country and its address; the port comes from storage rather than the
        // port array, defaulting to "8080".
        countryspinner.setSelection(pos);
        ipproxy.setText(ipaddress[pos]);
        portproxt.setText(Vsharedprefrencesutil.getPort("port"));

        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Reads the group's current state instead of using checkedId, which gives the same
                // answer here.
                if (radiogroup.getCheckedRadioButtonId() == R.id.defaultproxy){
                    ipproxy.setClickable(false);
                    portproxt.setClickable(false);
                    changeOption(false);
                }else{
                    changeOption(true);
                    // The listener is attached only on this branch, so spinner changes before
                    // manual mode is first chosen do not overwrite the fields.
                    countryspinner.setOnItemSelectedListener(VSettingggg.this);
                }
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The address follows the position, but the port is random; with four ports, for example,
        // nextInt(4) gives 0 to 3 and that entry is shown.
        Random rnd = new Random();

        portproxt.setText(port[rnd.nextInt(port.length)]);
        ipproxy.setText(ipaddress[position]);

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
    /**
     * Enables the spinner for true and disables it for false; the text fields are left as they
     * are.
     */
    public void changeOption(boolean value){
        if (value){
            countryspinner.setEnabled(true);
        }else{
            countryspinner.setEnabled(false);
        }
    }
    /**
     * Same rule as the radio listener: the default button checked disables the spinner, anything
     * else enables it.
     */
    public void changeValue(RadioGroup group){

        if (group.getCheckedRadioButtonId() == R.id.defaultproxy){
            countryspinner.setEnabled(false);
        }else{
            countryspinner.setEnabled(true);
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Resets the spinner and fields to the stored values when the screen pauses, so unsaved
        // edits in the visible fields are dropped.
        pos = Vsharedprefrencesutil.getInt("pos");
        countryspinner.setSelection(pos);
        ipproxy.setText(ipaddress[pos]);
        portproxt.setText(Vsharedprefrencesutil.getPort("port"));
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onBackPressed(){
        // Asks the interstitial to show and then closes the screen without waiting for the ad.
        mInterstitialAd.show();
        super.onBackPressed();
    }

    /**
     * Called from onAdLoaded in onCreate, so the ad appears as soon as it is ready.
     */
    private void showInterstitial() {
        // Show the ad if it's ready.
            if(mInterstitialAd.isLoaded()){
                mInterstitialAd.show();
            }
        }
    }
