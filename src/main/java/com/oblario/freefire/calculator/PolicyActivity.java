/*
 * Offers two actions. One opens a privacy policy web page through an ACTION_VIEW intent; the other
 * shows a disclaimer dialog that only its OK button can close.
 */
package com.oblario.freefire.calculator;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

public class PolicyActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds the disclaimer dialog so its button listeners can dismiss it.
     */
    private AlertDialog DialogRate;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.policy_activity);
        findViewById(R.id.btndiscal).setOnClickListener(this);
        findViewById(R.id.btnPrivacy).setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        // Any other clicked view falls through the switch with no effect.
        switch (v.getId()) {
            case R.id.btnPrivacy:
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://privacy.example/policy")));
                    break;
            case R.id.btndiscal:
                    createDialogDis();
                break;

        }
    }

    private void createDialogDis() {
        View rateDialogView;
        AlertDialog.Builder dialogBuilder;

        rateDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_antoan2, null);
        dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setCancelable(false);
        Button btnagain = (Button) rateDialogView.findViewById(R.id.btnOk);
        Button btnexit = (Button) rateDialogView.findViewById(R.id.btnhuy);
        // With the exit button hidden and setCancelable(false) blocking back and outside taps,
        // btnOk is the only way out; the exit listener stays attached but is unreachable while the
        // button is gone.
        btnexit.setVisibility(View.GONE);
        btnexit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogRate.dismiss();
            }
        });
        btnagain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DialogRate.dismiss();
            }
        });


        dialogBuilder.setView(rateDialogView);

        DialogRate = dialogBuilder.create();
        DialogRate.show();
    }
}
