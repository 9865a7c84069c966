package com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.AmazonGiftCards;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.daimajia.numberprogressbar.OnProgressBarListener;
import com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.R;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.AppConstants;
import unnamed.AppUtils;

public class CardGenerateActivity extends AppCompatActivity implements View.OnClickListener, OnProgressBarListener {
    TextView pointView;
    TextView codeView;
    TextView dollarView;
    TextView coinView;
    TextView titleView;
    TextView cardLabel;
    private Timer progressTimer;
    ImageView cardImage;
    TextView generateCodeView;
    // Status texts shown as the progress bar advances
    String[] statusMessages = new String[]{"Connection to server.. ", "Obtaining to server..",
            "Generating please wait..", "Getting code..", "Validation code..", "Completed."};
    private NumberProgressBar progressBar;
    private StartAppAd ad = new StartAppAd(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_generate);
        showAd();
        initViews();
        startProgress();
    }

    // Function to start the progressTimer
    public void startProgress() {
        progressTimer = new Timer();
        progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable(){
                    @Override
                    public void run() {
                        progressBar.incrementProgressBy(1);
                    }
                });
            }
        }, 1600, 100);

    }

    @Override
    public void onPause(){
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        pointView.setText(""+AppUtils.getPreference(this, AppConstants.POINTS, "0"));
    }

    private void initViews() {
        pointView=(TextView)findViewById(R.id.tv_point);
        titleView = (TextView) findViewById(R.id.tv_title);
        codeView = (TextView) findViewById(R.id.tv_code);
        generateCodeView=(TextView)findViewById(R.id.tv_generate_code);
        coinView =(TextView) findViewById(R.id.tv_coin);
        dollarView=(TextView)findViewById(R.id.tv_dollar);
        cardLabel=(TextView)findViewById(R.id.tv_card);
        Typeface typeface= Typeface.createFromAsset(getAssets(),"HoboStd.otf");
        coinView.setTypeface(typeface);
        dollarView.setTypeface(typeface);
        coinView.setText(getIntent().getStringExtra(AppConstants.extraCoins)+" Coins");
        dollarView.setText(""+getIntent().getStringExtra(AppConstants.extraDollar));
        cardImage=(ImageView)findViewById(R.id.iv_card);
        progressBar = (NumberProgressBar)findViewById(R.id.numberbar1);
        progressBar.setOnProgressBarListener(this);
        cardImage.setImageResource(R.drawable.amazonlast);
        cardLabel.setText("Amazon Gift Card");
    }


    // Handling the clicks
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onProgressChange(int current, int max) {

        if(current == max) {
            progressTimer.cancel();
            generateCodeView.setVisibility(View.VISIBLE);
            generateCodeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent1=new Intent(CardGenerateActivity.this, GetCodeFormat.class);
                    intent1.putExtra(AppConstants.extraCoins, getIntent().getStringExtra(AppConstants.extraCoins));
                    intent1.putExtra(AppConstants.extraDollar, getIntent().getStringExtra(AppConstants.extraDollar));
                    startActivity(intent1);
                    finish();
                }
            });
        }

        if(current ==10) {
            codeView.setText(statusMessages[0]);
        }else if(current ==30) {
            codeView.setText(statusMessages[1]);
        }else if(current ==50) {
            codeView.setText(statusMessages[2]);
        }else if(current ==70) {
            codeView.setText(statusMessages[3]);
        }else if(current ==90) {
            codeView.setText(statusMessages[4]);
        }else if(current ==100) {
            codeView.setText(statusMessages[5]);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        progressTimer.cancel();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public void showAd() {
        ad.showAd(new AdDisplayListener() {
            // this method will be called when an ad will be hidden
            @Override
            public void adHidden(Ad arg0) {

            }

            // this method will be called when an ad will be displayed
            @Override
            public void adDisplayed(Ad arg0) {
            }

            // this method will be called when an ad will be clicked
            @Override
            public void adClicked(Ad arg0) {
            }

            // this method will be called when ad is not displayed
            @Override
            public void adNotDisplayed(Ad arg0) {
            }

        });
    }
}
