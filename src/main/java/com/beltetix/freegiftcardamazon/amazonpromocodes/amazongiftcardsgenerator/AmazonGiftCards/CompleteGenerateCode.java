package com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.AmazonGiftCards;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.R;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.AppConstants;
import unnamed.AppUtils;

public class CompleteGenerateCode extends AppCompatActivity implements View.OnClickListener {
    TextView pointView,requestView;
    TextView dollarView,finalCodeView;
    TextView coinView;
    TextView titleView;
    TextView cardLabel;
    ImageView cardImage;
    private StartAppAd ad = new StartAppAd(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.complete_generate_code);
        showAd();
        initViews();
    }

    @Override
    public void onPause(){
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initViews() {
        pointView=(TextView)findViewById(R.id.tv_point);
        requestView=(TextView)findViewById(R.id.tv_request);
        titleView=(TextView)findViewById(R.id.tv_title);
        coinView =(TextView) findViewById(R.id.tv_coin);
        dollarView=(TextView)findViewById(R.id.tv_dollar);
        cardLabel=(TextView) findViewById(R.id.tv_card);
        finalCodeView=(TextView)findViewById(R.id.tv_final_code);
        requestView.setOnClickListener(this);
        String codeGenrate =generateCode(16);
        String finalCode1 = codeGenrate.substring(codeGenrate.length() -4);
        finalCodeView.setText("XXXX-XXXX-XXXX-"+finalCode1);
        Typeface typeface= Typeface.createFromAsset(getAssets(),"HoboStd.otf");
        coinView.setTypeface(typeface);
        dollarView.setTypeface(typeface);
        coinView.setText(getIntent().getStringExtra(AppConstants.extraCoins)+" Coins");
        dollarView.setText(""+getIntent().getStringExtra(AppConstants.extraDollar));
        cardImage=(ImageView)findViewById(R.id.iv_card);
        cardImage.setImageResource(R.drawable.amazonlast);
        cardLabel.setText("Amazon Gift Card");
    }

    @Override
    protected void onResume() {
        super.onResume();
        pointView.setText(""+AppUtils.getPreference(this, AppConstants.POINTS, "0"));
    }

    @Override
    public void onClick(View v) {
        if (R.id.tv_request==v.getId()){
            redeemPoints();
        }
    }


    // Redeem Reward Points

    public void redeemPoints(){

        int points=Integer.parseInt(AppUtils.getPreference(this,AppConstants.POINTS,"0"));
        int racharge_point=Integer.parseInt(getIntent().getStringExtra(AppConstants.extraCoins));
        if(points>=racharge_point){
            showCompleteDialog();
            AppUtils.setPreference(this, AppConstants.POINTS, ""+(points-racharge_point));
            onResume();
        }else{
            showFailedDialog();
        }
    }



    // Complete Dialog

    public void showCompleteDialog(){
        final Dialog dialog=new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_generate_card);
        TextView rateButton=(TextView)dialog.findViewById(R.id.tv_rate_us);
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-rating.example/rate")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-rating.example/rate")));
                }

            }
        });
        dialog.show();
    }


    // Failed Dialog

    public void showFailedDialog(){
        final Dialog dialog=new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_generate_faild);
        TextView earMoreCoin=(TextView)dialog.findViewById(R.id.tv_morecoin);
        earMoreCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent=new Intent(CompleteGenerateCode.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        TextView rateButton=(TextView)dialog.findViewById(R.id.tv_rate_us);
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-rating.example/rate")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-rating.example/rate")));
                }

            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }



    // Generate a random card code

    public static String generateCode(int length) {
        List<Character> charpool = new ArrayList<Character>();
        for (char c = '0'; c <= '9'; ++c) {
            charpool.add(c);
        }
        for (char c = 'A'; c <= 'Z'; ++c) {
            charpool.add(c);
        }
        Random rand = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {

            if (i > 0 && (i % 4 == 0||i % 8 == 0)) {
                sb.append("-");
            }

            sb.append(charpool.get(rand.nextInt(charpool.size())));
        }
        return sb.toString();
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
