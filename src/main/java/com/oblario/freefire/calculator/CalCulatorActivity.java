package com.oblario.freefire.calculator;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.oblario.freefire.calculator.ads.AdConfig;

import java.util.Locale;

/**
 * Two converters sharing static state: btn1 turns a diamond count into a VND price, and btn2 turns
 * a VND amount into a diamond count. The static step methods below read and write these fields
 * directly.
 */
public class CalCulatorActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText edt_diamond;
    private EditText edt_usd;
    /**
     * diamondsLeft and vndTotal hold the remaining diamonds and the running VND total. vndLeft and
     * diamondTotal hold the remaining VND and the running diamond total.
     */
    public static int diamondsLeft;
    public static float vndLeft;
    public static float vndTotal;
    public static float diamondTotal;
    /**
     * Picks the message in createDialogResult: 0 for a diamond-to-VND result, 1 for a VND-to-diamond
     * result.
     */
    private int mode = 0;
    AdBanner banner;
    private RelativeLayout adContainer;
    private AlertDialog DialogRate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cal_activity);
        findViewById(R.id.btnpolicy).setOnClickListener(this);
        findViewById(R.id.btn1).setOnClickListener(this);
        findViewById(R.id.btn2).setOnClickListener(this);
        adContainer = (RelativeLayout) findViewById(R.id.adview);
        // Runs after adContainer is looked up, because the banner is attached to it.
        showBanner();
        edt_diamond = (EditText) findViewById(R.id.edt_diamond);
        edt_usd = (EditText) findViewById(R.id.edt_usd);
        findViewById(R.id.test).setOnClickListener(this);

    }

    /**
     * Last step of the diamond-to-VND chain. Each 100 diamonds costs 22000, and any leftover from
     * 1 to 99 is charged as one more full pack. Example: 250 gives 2 × 22000 plus 22000 for the
     * remaining 50, so 66000.
     */
    public static void tinhTienMuc100() {
        // Lấy ra hạng tiền đấy
        if (diamondsLeft >= 100) {
            int Muc1 = (diamondsLeft / 100);// số gói 100 gem
            vndTotal += Muc1 * (22000);//muc1 la 1 hang co chi phi 22.000vnd
            diamondsLeft = (diamondsLeft - Muc1 * (100));// phần gem còn dư
            if (diamondsLeft > 0) {//neu co du thi cong vong 1 bac len
                vndTotal += (22000);
            }
        } else {
            if (diamondsLeft > 0) {
                vndTotal += (22000);
            }
        }

    }

    /**
     * Every step takes as many of its own pack as fit, subtracts them, then always passes the rest
     * to the next smaller pack. Calls must therefore stay ordered from largest to smallest.
     */
    public static void tinhTienMuc310() {
        // Lấy ra hạng tiền đấy
        if (diamondsLeft >= 310) {
            int Muc2 = (diamondsLeft / 310);// số gói 310 gem
            vndTotal += Muc2 * (69000);//co bai nhieu thi nhan voi muc tien chiu thue
            diamondsLeft = (diamondsLeft - Muc2 * (310));
            tinhTienMuc100();
        } else {
            tinhTienMuc100();
        }

    }

    public static void tinhTienMuc520() {
        // Lấy ra hạng tiền đấy
        if (diamondsLeft >= 520) {
            int Muc3 = (diamondsLeft / 520);// số gói 520 gem
            vndTotal += Muc3 * (109000);//co bai nhieu thi nhan voi muc tien chiu thue
            diamondsLeft = (diamondsLeft - Muc3 * (520));
            tinhTienMuc310();
        } else {
            tinhTienMuc310();
        }

    }


    public static void tinhTienMuc1060() {
        // Lấy ra hạng tiền đấy
        if (diamondsLeft >= 1060) {
            int Muc4 = (diamondsLeft / 1060);// số gói 1060 gem
            vndTotal += Muc4 * (219000);//co bai nhieu thi nhan voi muc tien chiu thue
            diamondsLeft = (diamondsLeft - Muc4 * (1060));
            tinhTienMuc520();
        } else {
            tinhTienMuc520();
        }


    }

    public static void tinhTienMuc2000() {
        // Lấy ra hạng tiền đấy
        if (diamondsLeft >= 2000) {
            int Muc5 = (diamondsLeft / 2000);// số gói 2000 gem
            vndTotal += Muc5 * (449000);//co bai nhieu thi nhan voi muc tien chiu thue
            diamondsLeft = (diamondsLeft - Muc5 * (2000));
            tinhTienMuc1060();
        } else {
            tinhTienMuc1060();
        }
    }

    /**
     * Entry point of the diamond-to-VND chain. vndTotal must be zeroed first. Example: 630
     * takes 1 × 520 (109000), leaving 110. That buys no 310 pack, then 1 × 100 (22000) plus 22000
     * for the last 10, so 153000.
     */
    public static void tinhTienMuc5600() {
        // Lấy ra hạng tiền đấy
        if (diamondsLeft >= 5600) {
            int Muc6 = (diamondsLeft / 5600);// số gói 5600 gem
            vndTotal += Muc6 * (1099000);//co bai nhieu thi nhan voi muc tien chiu thue
            diamondsLeft = (diamondsLeft - Muc6 * (5600));
            tinhTienMuc2000();
        } else {
            tinhTienMuc2000();
        }

    }

//    100 gem ==> 22k
//    310gem ==>69k
//    520gem ==>109k
//    1060gem ==> 219k
//    2000gem ==> 449k
//    5600gem ==> 1099k

//    1 ==> 100 gem = 22k;2 ==> 310 gem = 69k ;3 ==> 520 gem = 109k;
//    4 ==> 1060 gem = 219k; 5 ==> 2000 gem = 449k; 6 ==> 5600 gem = 1099k;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn1:
                // Empty text and a decimal point are rejected here; any other text that
                // Integer.parseInt refuses, such as anything above 2147483647, gets the same toast.
                if (edt_diamond.getText().toString().contains(".") || (edt_diamond.getText().length() == 0)) {
                    Toast.makeText(getApplicationContext(), "wrong", Toast.LENGTH_SHORT).show();
                } else {
                    mode = 0;
                    // Totals grow with +=, so they are reset before every run.
                    vndTotal = 0;
                    try {
                        diamondsLeft = Integer.parseInt(edt_diamond.getText().toString());
                        tinhTienMuc5600();
                        createDialogResult(vndTotal);
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(), "wrong", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.btn2:
                if (edt_usd.getText().toString().contains(".") || (edt_usd.getText().length() == 0)) {
                    Toast.makeText(getApplicationContext(), "wrong", Toast.LENGTH_SHORT).show();
                } else {
                    mode = 1;
                    diamondTotal = 0;
                    // The int is stored as a float, which holds whole numbers exactly only up to
                    // 16777216. Larger VND amounts can round.
                    try {
                        vndLeft = Integer.parseInt(edt_usd.getText().toString());
                        tinhTienMuc6();
                        createDialogResult(diamondTotal);
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(), "wrong", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.btnpolicy:
                startActivity(new Intent(this, PolicyActivity.class));
                break;
            case R.id.test:
                Toast.makeText(getApplicationContext(), "Coming soon", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    /**
     * The dialog is not cancellable, and btnRate is hidden, so btnrateCancel is the only way to
     * close it. DialogRate is reassigned on each call, so dismiss acts on the newest dialog.
     */
    private void createDialogResult(float tien) {
        View rateDialogView;
        AlertDialog.Builder dialogBuilder;

        rateDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_result, null);
        dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setCancelable(false);

        Button btnRate = (Button) rateDialogView.findViewById(R.id.btnRate);
        btnRate.setVisibility(View.GONE);
        Button btnRateCancel = (Button) rateDialogView.findViewById(R.id.btnrateCancel);
        RatingBar ratingBar1 = (RatingBar) rateDialogView.findViewById(R.id.ratingBar1);
        TextView tvName = (TextView) rateDialogView.findViewById(R.id.txtMessage);
        if (mode == 0){
            tvName.setText("VND need buy  "+edt_diamond.getText().toString()+" :"+String.format(Locale.US, "%.1f", tien)+" VND");
        }else {
            tvName.setText("Diamond get to buy "+edt_usd.getText().toString()+" VND :"+String.format(Locale.US, "%.1f", tien));
        }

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

    /**
     * Last step of the VND-to-diamond chain: 100 diamonds per full 22000. Any remainder below
     * 22000 gives nothing. Example: 50000 gives 200.
     */
    public static void tinhTienMuc1() {
        if (vndLeft >= 22000) {
            int Muc1 = (int) (vndLeft / 22000);
            diamondTotal += Muc1 * (100);
        }


    }

    public static void tinhTienMuc2() {
        if (vndLeft >= 69000) {
            int Muc2 = (int) (vndLeft / 69000);
            diamondTotal += Muc2 * (310);
            // Removes the VND spent on this pack, so the smaller packs only see the remainder.
            vndLeft = vndLeft - Muc2 * 69000;
            tinhTienMuc1();
        } else {
            tinhTienMuc1();
        }
    }

    public static void tinhTienMuc3() {
        if (vndLeft >= 109000) {
            int Muc3 = (int) (vndLeft / 109000);
            diamondTotal += Muc3 * (520);
            vndLeft = vndLeft - Muc3 * 109000;
            tinhTienMuc2();
        } else {
            tinhTienMuc2();
        }
    }

    public static void tinhTienMuc4() {
        if (vndLeft >= 219000) {
            int Muc4 = (int) (vndLeft / 219000);
            diamondTotal += Muc4 * (1060);
            vndLeft = vndLeft - Muc4 * 219000;
            tinhTienMuc3();
        } else {
            tinhTienMuc3();
        }
    }

    public static void tinhTienMuc5() {
        if (vndLeft >= 449000) {
            int Muc5 = (int) (vndLeft / 449000);
            diamondTotal += Muc5 * (2000);
            vndLeft = vndLeft - Muc5 * 449000;
            tinhTienMuc4();
        } else {
            tinhTienMuc4();
        }
    }

    // Quy đổi số VND ra số gem, bắt đầu từ gói lớn nhất
    public static void tinhTienMuc6() {
        // Entry point; diamondTotal must be zeroed first. Example: 1200000 takes 1 × 5600,
        // leaving 101000. That skips the 2000, 1060 and 520 packs, takes 1 × 310 leaving 32000,
        // then 1 × 100. The total is 6010.
        if (vndLeft >= 1099000) {
            int Muc6 = (int) (vndLeft / 1099000);
            diamondTotal += Muc6 * (5600);
            vndLeft = vndLeft - Muc6 * 1099000;
            tinhTienMuc5();
        } else {
            tinhTienMuc5();
        }
    }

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
        banner = new AdBanner(this, config, adContainer);
        banner.showAd();
    }

}
