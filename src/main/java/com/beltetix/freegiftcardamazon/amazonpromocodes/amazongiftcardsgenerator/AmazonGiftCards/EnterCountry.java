package com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.AmazonGiftCards;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.R;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.ToastUtils;

public class EnterCountry extends AppCompatActivity implements View.OnClickListener {
    TextView pointView;
    EditText countryInput;
    TextView dollarView;
    TextView coinView;
    TextView titleView;
    TextView cardLabel;
    ImageView cardImage;
    TextView countryButton;
    private StartAppAd ad = new StartAppAd(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_country);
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

    @Override
    protected void onResume() {
        super.onResume();
        pointView.setText(""+AppUtils.getPreference(this, AppConstants.POINTS, "0"));
    }

    private void initViews() {
        pointView=(TextView)findViewById(R.id.tv_point);
        titleView=(TextView)findViewById(R.id.tv_title);
        countryInput=(EditText)findViewById(R.id.et_country_name);
        countryButton=(TextView)findViewById(R.id.tv_country);
        Typeface typeface= Typeface.createFromAsset(getAssets(),"HoboStd.otf");
        countryInput.setTypeface(typeface);
        coinView =(TextView) findViewById(R.id.tv_coin);
        dollarView=(TextView)findViewById(R.id.tv_dollar);
        cardLabel=(TextView) findViewById(R.id.tv_card);
        coinView.setTypeface(typeface);
        dollarView.setTypeface(typeface);
        coinView.setText(getIntent().getStringExtra(AppConstants.extraCoins)+" Coins");
        dollarView.setText(""+getIntent().getStringExtra(AppConstants.extraDollar));
        cardImage=(ImageView)findViewById(R.id.iv_card);
        // Country Setup

        countryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String  countryName=countryInput.getText().toString().trim();
                if(countryName.equalsIgnoreCase("")){
                    ToastUtils.showToast(EnterCountry.this,"Please Enter Country Name");
                }else if(AppUtils.isNetworkAvailable(EnterCountry.this)){
                    Intent intent=new Intent(EnterCountry.this, CardGenerateActivity.class);
                    intent.putExtra(AppConstants.extraCoins, getIntent().getStringExtra(AppConstants.extraCoins));
                    intent.putExtra(AppConstants.extraDollar, getIntent().getStringExtra(AppConstants.extraDollar));
                    startActivity(intent);
                    finish();
                }
                else{
                    ToastUtils.showToast(EnterCountry.this,"Please Check Your Internet Connection");
                }
            }
        });
        cardImage.setImageResource(R.drawable.amazonlast);
        cardLabel.setText("Amazon Gift Card");
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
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
