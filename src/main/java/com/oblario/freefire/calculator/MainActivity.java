/*
 * Drives a form with a user name and three numeric fields, whose saved state lives in
 * PreferenceUtils under the keys "ok", "hack", "kc", "vang", "theluc" and "time". onCreate checks
 * connectivity first. When online, it compares the stored "time" with the clock and either shows
 * the expiry dialog after 32 hours or, if "ok" is set, refills the form from the saved values. The
 * main button only shows an interstitial ad; that ad's close callback does the saving, opens the
 * rating dialog and loads a fresh ad.
 */
package com.oblario.freefire.calculator;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.oblario.freefire.calculator.ads.AdBanner;
import com.oblario.freefire.calculator.ads.AdCallBack;
import com.oblario.freefire.calculator.ads.AdConfig;
import com.oblario.freefire.calculator.ads.AdInterstitial;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Minus labels. Each one's background turns to the tru drawable when pressed at 0 or below,
     * and the matching plus label restores it.
     */
    private TextView tv_tru1;
    private TextView tv_tru2;
    private TextView tv_tru3;
    private TextView tvcong1;
    private TextView tvcong2;
    private TextView tvcong3;
    Button btn_hack;
    /**
     * Holds whichever dialog was created last, either the expiry dialog or the rating dialog. Each
     * button listener dismisses what this field holds at the moment it is clicked.
     */
    private AlertDialog DialogRate;
    AdBanner banner;
    AdInterstitial interstitial;
    /**
     * Last toast shown by makeToast, kept so the next call can cancel it.
     */
    Toast mToast;
    private RelativeLayout adContainer;
    TextView tv_status;
    /**
     * The plus and minus labels step edt_kc, edt_vang and edt_theluc. All four fields are saved
     * and restored as plain strings.
     */
    EditText edt_name,edt_kc,edt_vang,edt_theluc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        btn_hack = (Button) findViewById(R.id.hack);
        adContainer = (RelativeLayout) findViewById(R.id.adContainer);
        edt_name = (EditText) findViewById(R.id.edt_name);
        tv_status = (TextView) findViewById(R.id.tv_status);
        edt_kc = (EditText) findViewById(R.id.kc) ;
        edt_vang = (EditText) findViewById(R.id.vang);
        edt_theluc = (EditText) findViewById(R.id.theluc);
        tv_tru1 = (TextView)findViewById(R.id.tvtru1);
        tv_tru1.setOnClickListener(this);
        tv_tru2 = (TextView)findViewById(R.id.tv_tru2);
        tv_tru2.setOnClickListener(this);
        tv_tru3 = (TextView)findViewById(R.id.tv_tru3);
        tv_tru3.setOnClickListener(this);
        tvcong1 = (TextView)findViewById(R.id.tvcong1);
        tvcong1.setOnClickListener(this);
        tvcong2 = (TextView)findViewById(R.id.tv_cong2);
        tvcong2.setOnClickListener(this);
        tvcong3 = (TextView)findViewById(R.id.tv_cong3);
        tvcong3.setOnClickListener(this);
        // Offline, only the status text changes and the main button gets no listener in this run.
        if (!ConnectionUlti.isOnline(this)) {
            tv_status.setText(getString(R.string.kiemtra));
            tv_status.setTextColor(ContextCompat.getColor(this, R.color.red));
        } else {
            // check time if over 32 hours reset
            if (PreferenceUtils.getLong(getApplicationContext(), "time") != 0) {
                // Reached only when a time was saved. getLong returns 0 for a missing key, so a
                // first run skips both the expiry check and the restore.
                long intimes = PreferenceUtils.getLong(getApplicationContext(), "time");
                long curtimes = System.currentTimeMillis();
                long times = curtimes - intimes;
                // 32 hours is 1000 × 60 × 60 × 32 = 115,200,000 ms, which fits in an int before it
                // is compared with the long difference. Example: a save made 33 hours ago gives
                // 118,800,000 and opens the expiry dialog.
                if (times > 1000 * 60 * 60 * 32) {
                    // The expiry dialog clears "ok" and "hack" but leaves "time", so every later
                    // online start shows it again until a new save writes a fresh time.
                    createDialogLoi();
                } else {
                    // getBoolean defaults to false, so the form is refilled only after a save in
                    // showInterstitialAd and before the expiry dialog clears the flag.
                    if (PreferenceUtils.getBoolean(getApplicationContext(), "ok")) {
                        tv_status.setText("Calculating");
                      // The four values come back as the exact strings saved; getString yields
                      // null for a key never written.
                      edt_name.setText(PreferenceUtils.getString(getApplicationContext(),"hack"));
                        edt_kc.setText(PreferenceUtils.getString(getApplicationContext(),"kc"));
                        edt_vang.setText(PreferenceUtils.getString(getApplicationContext(),"vang"));
                        edt_theluc.setText(PreferenceUtils.getString(getApplicationContext(),"theluc"));
                    }
                }
            }
            // The click only starts the ad. Validation and saving wait for the ad's onClose.
            btn_hack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
           showInterstitialAd();
                }
            });
        }

    // The banner and the interstitial are set up whether or not the device is online.
    showBanner();
        initInterstitialAd();
    }
    /**
     * Builds one AdConfig with banner IDs, empty test device hashes and the ranks 1 for Facebook,
     * 2 for AdMob and 3 for StartApp, then hands it to AdBanner together with adContainer.
     */
    private void showBanner() {
        // init config
        AdConfig config = new AdConfig();
        // banner ad
        config.adMobIDBanner = "ca-app-pub-0000000000000000/0000000000";
        config.fbIDBanner = "YOUR_FB_BANNER_ID";
        config.saIDBanner = "YOUR_STARTAPP_APP_ID";
        // test device
        config.adMobTestDeviceHash = "";
        config.fbTestDeviceHash = "";
        // priority for ads
        config.orderAdMob = 2;
        config.orderFacebookAd = 1;
        config.orderStartAppAd = 3;
        // banner container
        banner = new AdBanner(MainActivity.this, config, adContainer);
        banner.showAd();
    }
    /**
     * The saving happens in onClose, after the ad is dismissed. An empty name only shows a toast.
     * Otherwise the name is saved under "hack", the three amounts under "kc", "vang" and "theluc",
     * together with "ok" and the current time, which starts the 32-hour window. A new ad is loaded
     * in both cases.
     */
    private void showInterstitialAd() {
        interstitial.showAd(new AdCallBack() {
            @Override
            public void onClose() {
                // reset time count

                if (edt_name.getText().toString().equals("") || edt_name.getText().toString().equals(null)) {
                    makeToast("Enter Username");
                } else {
                    tv_status.setText("Calculating");
                    PreferenceUtils.putBoolean(getApplicationContext(), "ok", true);
                    // The texts are stored as typed, empty amounts included, and onCreate later
                    // puts them back verbatim.
                    PreferenceUtils.putString(getApplicationContext(),"hack",edt_name.getText().toString());
                    PreferenceUtils.putString(getApplicationContext(),"kc",edt_kc.getText().toString());
                    PreferenceUtils.putString(getApplicationContext(),"vang",edt_vang.getText().toString());
                    PreferenceUtils.putString(getApplicationContext(),"theluc",edt_theluc.getText().toString());
                    // The timestamp is in milliseconds, matching the subtraction in onCreate.
                    // putLong skips the commit only if it equals the stored value.
                    PreferenceUtils.putLong(getApplicationContext(), "time", System.currentTimeMillis());

                    createDialogRate();
                }
                // reload ads
                initInterstitialAd();
            }

        });


    }
    /**
     * Replaces interstitial with a new AdInterstitial and starts loading it. onCreate calls this
     * once and onClose calls it again after every show, so the next tap uses the ad loaded after
     * the previous close.
     */
    private void initInterstitialAd() {
        // init config
        AdConfig config = new AdConfig();
        // interstitial ad
        config.adMobIDInterstitial = "ca-app-pub-0000000000000000/1111111111";
        config.fbIDInterstitial = "YOUR_FB_INTERSTITIAL_ID";
        config.saIDInterstitial = "YOUR_STARTAPP_APP_ID";
        // test device
        config.adMobTestDeviceHash = "";
        config.fbTestDeviceHash = "";
        // priority ads
        config.orderAdMob = 2;
        config.orderFacebookAd = 1;
        config.orderStartAppAd = 3;

        interstitial = new AdInterstitial(this, config);
        interstitial.loadAd();
    }
    public void makeToast(String message) {
        // Cancelling the previous toast keeps rapid repeats from queuing behind each other.
        if (mToast != null) mToast.cancel();

        mToast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        mToast.show();
    }
    /**
     * Expiry dialog. It cannot be cancelled with back or an outside tap, so one of its two buttons
     * must be pressed, and both do the same thing: clear "ok", blank "hack" and dismiss.
     */
    private void createDialogLoi() {
        View rateDialogView;
        AlertDialog.Builder dialogBuilder;

        rateDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_antoan, null);
        dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setCancelable(false);
        TextView tvName = (TextView) rateDialogView.findViewById(R.id.hacktv);
        tvName.setText(getString(R.string.kq));
        Button btnagain = (Button) rateDialogView.findViewById(R.id.btnOk);
        Button btnexit = (Button) rateDialogView.findViewById(R.id.btnhuy);
        btnexit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // putBoolean skips the commit when "ok" is already false.
                PreferenceUtils.putBoolean(getApplicationContext(), "ok", false);
                PreferenceUtils.putString(getApplicationContext(),"hack","");
                DialogRate.dismiss();
            }
        });
        btnagain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferenceUtils.putBoolean(getApplicationContext(), "ok", false);
                PreferenceUtils.putString(getApplicationContext(),"hack","");
                DialogRate.dismiss();
            }
        });


        dialogBuilder.setView(rateDialogView);

        // Storing the dialog in DialogRate lets the listeners above dismiss it, since they read
        // the field at click time.
        DialogRate = dialogBuilder.create();
        DialogRate.show();


    }
    /**
     * Rating dialog shown after a save. The rate button dismisses and opens this package's store
     * page through a market: URI; cancel only dismisses.
     */
    private void createDialogRate() {
        View rateDialogView;
        AlertDialog.Builder dialogBuilder;

        rateDialogView = LayoutInflater.from(this).inflate(R.layout.rate_dialog, null);
        dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setCancelable(false);
        Button btnRate = (Button) rateDialogView.findViewById(R.id.btnRate);
        Button btnRateCancel = (Button) rateDialogView.findViewById(R.id.btnrateCancel);
        RatingBar ratingBar1 = (RatingBar) rateDialogView.findViewById(R.id.ratingBar1);
        TextView tvName = (TextView) rateDialogView.findViewById(R.id.txtMessage);
        tvName.setText(getString(R.string.doi24));

        ratingBar1.setProgress(10);

        btnRate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DialogRate.dismiss();
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + getPackageName())));
            }
        });

        btnRateCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogRate.dismiss();

            }
        });
        dialogBuilder.setView(rateDialogView);

        DialogRate = dialogBuilder.create();
        DialogRate.show();
    }

    @Override
    public void onClick(View v) {
        // An empty field, a lone "-" or a value too large for a long throws NumberFormatException,
        // and the tap is ignored. Minus subtracts 1000 whenever the value is above 0, but stops at
        // 0; at 0 or below it only changes the minus button's background. Plus restores that
        // background when the value is 0 or below, and always adds 1000.
        try {
            // Views other than the six labels fall through the switch with no effect.
            switch (v.getId()) {
                case R.id.tvtru1:
                    long kcDown = Long.parseLong(edt_kc.getText().toString());
                    if (kcDown <= 0) {
                        tv_tru1.setBackgroundResource(R.drawable.tru);
                    }else {
                        // Example: 2500 goes to 1500, and 500 goes to 0 rather than -500.
                        edt_kc.setText(""+Math.max(0, kcDown-1000));
                    }
                    break;
                case R.id.tv_tru2:
                    long vangDown = Long.parseLong(edt_vang.getText().toString());
                    if (vangDown <= 0) {
                        tv_tru2.setBackgroundResource(R.drawable.tru);
                    }else {
                        edt_vang.setText(""+Math.max(0, vangDown-1000));
                    }
                    break;
                case R.id.tv_tru3:
                    long thelucDown = Long.parseLong(edt_theluc.getText().toString());
                    if (thelucDown <= 0) {
                        tv_tru3.setBackgroundResource(R.drawable.tru);
                    }else {
                        edt_theluc.setText(""+Math.max(0, thelucDown-1000));
                    }
                    break;
                case R.id.tvcong1:
                    long kcUp = Long.parseLong(edt_kc.getText().toString());
                    if (kcUp <= 0) {
                        tv_tru1.setBackgroundResource(R.drawable.selecter_button_coypy);
                    }
                    // Example: -300 gives 700 and restores the minus background; 4000 gives 5000.
                    edt_kc.setText(""+(kcUp+1000));
                    break;
                case R.id.tv_cong2:
                    long vangUp = Long.parseLong(edt_vang.getText().toString());
                    if (vangUp <= 0) {
                        tv_tru2.setBackgroundResource(R.drawable.selecter_button_coypy);
                    }
                    edt_vang.setText(""+(vangUp+1000));
                    break;
                case R.id.tv_cong3:
                    long thelucUp = Long.parseLong(edt_theluc.getText().toString());
                    if (thelucUp <= 0) {
                        tv_tru3.setBackgroundResource(R.drawable.selecter_button_coypy);
                    }
                    edt_theluc.setText(""+(thelucUp+1000));
                    break;




            }
        } catch (NumberFormatException e) {
        }


    }
}
