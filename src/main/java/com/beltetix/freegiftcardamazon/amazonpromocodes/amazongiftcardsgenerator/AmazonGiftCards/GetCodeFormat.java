package com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.AmazonGiftCards;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.daimajia.numberprogressbar.OnProgressBarListener;
import com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.R;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.AppConstants;
import unnamed.AppUtils;

public class GetCodeFormat extends AppCompatActivity implements View.OnClickListener, Animation.AnimationListener, OnProgressBarListener {
    TextView pointView,codeView;
    TextView dollarView,coinView;
    TextView titleView,cardLabel;
    private Timer progressTimer;
    ImageView cardImage;
    private NumberProgressBar progressBar;
    private StartAppAd ad = new StartAppAd(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.getcodeforment);
        showAd();
        initViews();
        startProgress();
    }
    // Function to start the progress timer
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
        coinView =(TextView) findViewById(R.id.tv_coin);
        dollarView=(TextView)findViewById(R.id.tv_dollar);
        cardLabel=(TextView)findViewById(R.id.tv_card);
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
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onProgressChange(int current, int max) {
        if(current == max) {
            progressTimer.cancel();
            Intent intent=new Intent(this, CompleteGenerateCode.class);
            intent.putExtra(AppConstants.extraCoins, getIntent().getStringExtra(AppConstants.extraCoins));
            intent.putExtra(AppConstants.extraDollar, getIntent().getStringExtra(AppConstants.extraDollar));
            startActivity(intent);
            finish();
        }

        if(current ==10) {
            codeView.setText(generateCode(12));
        }else if(current ==20) {
            codeView.setText(generateCode(16));
        }else if(current ==30) {
            codeView.setText(generateCode(15));
        }else if(current ==40) {
            codeView.setText(generateCode(10));
        }else if(current ==50) {
            codeView.setText(generateCode(17));
        }else if(current ==60) {
            codeView.setText(generateCode(16));
        }else if(current ==70) {
            codeView.setText(generateCode(14));
        }else if(current ==80) {
            codeView.setText(generateCode(15));
        }else if(current ==90) {
            codeView.setText(generateCode(13));
        }else if(current ==100) {
            codeView.setText(generateCode(12));
        }
    }

    // Generate code
    public static String generateCode(int length) {
        List<Character> charpool = new ArrayList<>();
        for (char c = '0'; c <= '9'; ++c) {
            charpool.add(c);
        }
        for (char c = 'A'; c <= 'Z'; ++c) {
            charpool.add(c);
        }
        Random rand = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {

            if (i > 0 && (i % 5 == 0||i % 10 == 0)) {
                sb.append("-");
            }

            sb.append(charpool.get(rand.nextInt(charpool.size())));
        }
        return sb.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        progressTimer.cancel();
    }



    public void showAd() {
        ad.showAd(new AdDisplayListener() {
            // this method will be called when an ad will be hidden (opened and closed)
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
