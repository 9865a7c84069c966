/*
 * Runs the home screen of the points app. A splash ad shows at start, and each tile click is
 * checked for network access and routed to an offer list, a rewarded video, a rating link, the
 * invite or gift card screens, or one of two timed rewards. Points are stored as a decimal string
 * in shared preferences under AppConstants.POINTS; every award method reads that value, adds a
 * fixed amount, writes it back and refreshes pointsText. The hourly video bonus and the daily
 * reward each keep a claimed flag and a MM/dd/yyyy HH:mm:ss timestamp, which onClick compares with
 * the current time to either offer the reward again or show a countdown. Claiming either one also
 * enables a broadcast receiver and starts a repeating hourly alarm for it.
 */
package com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.AmazonGiftCards;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.R;
import com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.Reciver.Alarmreciver3xPoints;
import com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.Reciver.DailyRewards;
import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.VideoListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.MessageUtils;

/**
 * Acts as the single click listener for every tile; onClick tells them apart by view id.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Tiles wired to this activity in bindViews; several lead to the same action, for example the
     * crazy and mega video tiles both open showVideoDialog.
     */
    private ImageView ivThreeXPoints, ivDailyRewards, ivRateUs, ivHotOffers, ivCrazyVideo,
            ivSuperOffers, ivCoolVideo, ivBestOffers, ivMegaVideo, ivBrillientVideos, ivInviteFriends;
    private TextView giftCardsText;
    /**
     * Shows the stored point total; it is set after every award and again in onResume.
     */
    private TextView pointsText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks the ad library to show its splash screen, themed and labelled with the app icon and
        // name, before the main layout is set.
        StartAppAd.showSplash(this, savedInstanceState,
                new SplashConfig()
                        .setTheme(SplashConfig.Theme.SKY)
                        .setLogo(R.drawable.ic_launcher) // resource ID
                        .setAppName(getString(R.string.app_name))
        );
        setContentView(R.layout.activity_main);
        // Must come after setContentView, since findViewById only finds views in the layout that
        // has been set.
        bindViews();
    }

    private void bindViews() {
        ivThreeXPoints = (ImageView) findViewById(R.id.iv_3xpoints);
        ivDailyRewards = (ImageView) findViewById(R.id.iv_dailyrewards);
        ivRateUs = (ImageView) findViewById(R.id.iv_rateus);
        ivHotOffers = (ImageView) findViewById(R.id.iv_hotoffers);
        ivCrazyVideo = (ImageView) findViewById(R.id.iv_crazyvideo);
        ivSuperOffers = (ImageView) findViewById(R.id.iv_superoffers);
        ivCoolVideo = (ImageView) findViewById(R.id.iv_coolvideo);
        ivBestOffers = (ImageView) findViewById(R.id.iv_bestoffers);
        ivMegaVideo = (ImageView) findViewById(R.id.iv_megavideo);
        ivBrillientVideos = (ImageView) findViewById(R.id.iv_brillientvideos);
        ivInviteFriends = (ImageView) findViewById(R.id.iv_invitefriends);
        giftCardsText = (TextView) findViewById(R.id.tv_giftcards);
        pointsText = (TextView) findViewById(R.id.tv_point);


        ivThreeXPoints.setOnClickListener(this);
        ivDailyRewards.setOnClickListener(this);
        ivRateUs.setOnClickListener(this);
        ivHotOffers.setOnClickListener(this);
        ivCrazyVideo.setOnClickListener(this);
        ivSuperOffers.setOnClickListener(this);
        ivCoolVideo.setOnClickListener(this);
        ivBestOffers.setOnClickListener(this);
        ivMegaVideo.setOnClickListener(this);
        ivBrillientVideos.setOnClickListener(this);
        ivInviteFriends.setOnClickListener(this);
        // pointsText gets no listener; it only displays the total.
        giftCardsText.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Every branch first checks network access and shows the same error when there is none.
        if (R.id.iv_3xpoints == v.getId()) {

            if (AppUtils.isNetworkAvailable(this)) {

                // An empty claimed flag means the bonus was never claimed or its cooldown was
                // reset, so the video offer is shown right away.
                if (AppUtils.getPreference(MainActivity.this, AppConstants.THREE_X_POINTS_CLAIMED, "").equalsIgnoreCase("")) {
                    showWatchVideoOfferDialog();
                } else {
                    String currentTime = getCurrentTimestamp();
                    String oldTime = AppUtils.getPreference(MainActivity.this, AppConstants.THREE_X_POINTS_TIME, "");


                    // Must match the pattern getCurrentTimestamp used to write the stored time;
                    // parsing uses the default time zone.
                    SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                    Log.d("timezone", oldTime);
                    try {
                        //Dates to compare
                        Date date1 = format.parse(oldTime);
                        Date date2 = format.parse(currentTime);

                        //Comparing dates
                        long difference = date2.getTime() - date1.getTime();
                        long differenceDates = difference / (24 * 60 * 60 * 1000);

                        long second = (difference / 1000) % 60;
                        long minute = (difference / (1000 * 60)) % 60;
                        // Unlike the daily branch, hour is total elapsed hours with no modulo, so
                        // the test below is a one-hour cooldown. Example: stored 10:00:00, now
                        // 10:45:30 gives 2,730,000 ms, so hour 0, minute 45, second 30, and the
                        // time-left dialog opens.
                        long hour = difference / (1000 * 60 * 60);
                        Log.d("days", differenceDates + "");
                        Log.d("hours", hour + "");
                        Log.d("minutes", minute + "");
                        Log.d("seconds", second + "");

                        if (hour >= 1) {
                            // Both keys are cleared before the offer is shown again, so if the
                            // offer dialog is dismissed, the empty flag makes the next click offer
                            // it directly.
                            AppUtils.setPreference(MainActivity.this, AppConstants.THREE_X_POINTS_CLAIMED, "");
                            AppUtils.setPreference(MainActivity.this, AppConstants.THREE_X_POINTS_TIME, "");
                            showWatchVideoOfferDialog();
                        } else {
                            showOneHourTimeLeftDialog(hour, minute, second);
                        }
                    } catch (Exception exception) {
                        // A missing or unparsable timestamp, such as the empty default, makes
                        // parse throw; it is treated as an expired cooldown, so the keys are reset
                        // and the offer is shown.
                        exception.printStackTrace();
                        AppUtils.setPreference(MainActivity.this, AppConstants.THREE_X_POINTS_CLAIMED, "");
                        AppUtils.setPreference(MainActivity.this, AppConstants.THREE_X_POINTS_TIME, "");
                        showWatchVideoOfferDialog();

                    }

                }

            } else {
                MessageUtils.showError(this, "Please Check Your Internet Connection");
            }
        } else if (R.id.iv_dailyrewards == v.getId()) {

            if (AppUtils.isNetworkAvailable(this)) {

                // Same flag-and-timestamp scheme as the hourly bonus, with the DAILY_REWARD keys
                // and a full day as the cooldown; claimDailyReward adds points as soon as it runs.
                if (AppUtils.getPreference(MainActivity.this, AppConstants.DAILY_REWARD_CLAIMED, "").equalsIgnoreCase("")) {
                    claimDailyReward();
                } else {
                    String currentTime = getCurrentTimestamp();
                    String oldTime = AppUtils.getPreference(MainActivity.this, AppConstants.DAILY_REWARD_TIME, "");


                    SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                    try {
                        //Dates to compare
                        Date date1 = format.parse(oldTime);
                        Date date2 = format.parse(currentTime);

                        //Comparing dates
                        long difference = date2.getTime() - date1.getTime();
                        long differenceDates = difference / (24 * 60 * 60 * 1000);

                        long second = (difference / 1000) % 60;
                        long minute = (difference / (1000 * 60)) % 60;
                        // Here hour wraps at 24 because whole days are counted separately in
                        // differenceDates; only the remainder under a day goes to the countdown.
                        long hour = (difference / (1000 * 60 * 60)) % 24;

                        System.out.print(differenceDates + " days, ");
                        System.out.print(hour + " hours, ");
                        System.out.print(minute + " minutes, ");
                        System.out.print(second + " seconds.");
                        // Example: 30 hours elapsed gives differenceDates 1, so the reward is
                        // granted; 5 h 10 min 20 s gives 0, and the countdown dialog gets hour 5,
                        // minute 10, second 20.
                        if (differenceDates >= 1) {
                            AppUtils.setPreference(this, AppConstants.DAILY_REWARD_CLAIMED, "");
                            AppUtils.setPreference(this, AppConstants.DAILY_REWARD_TIME, "");
                            claimDailyReward();
                        } else {
                            showDailyRewardTimeLeftDialog(hour, minute, second);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        // As in the hourly branch, a bad or missing timestamp resets both keys and
                        // grants the reward.
                        AppUtils.setPreference(this, AppConstants.DAILY_REWARD_CLAIMED, "");
                        AppUtils.setPreference(this, AppConstants.DAILY_REWARD_TIME, "");
                        claimDailyReward();

                    }

                }

            } else {
                MessageUtils.showError(this, "Please Check Your Internet Connection");
            }
        } else if (R.id.iv_rateus == v.getId()) {

            if (AppUtils.isNetworkAvailable(this)) {
                showRateDialog();
            } else {
                MessageUtils.showError(this, "Please Check Your Internet Connection");
            }

        } else if (R.id.iv_hotoffers == v.getId()) {

            if (AppUtils.isNetworkAvailable(this)) {
                // Each offers tile passes its own type string, which InstallOfferActivity receives
                // as the OFFER_TYPE extra.
                openOffers("hotoffers");
            } else {
                MessageUtils.showError(this, "Please Check Your Internet Connection");
            }

        } else if (R.id.iv_crazyvideo == v.getId()) {

            if (AppUtils.isNetworkAvailable(this)) {
                // The crazy and mega video tiles go here, and the cool and brillient tiles go to
                // the identical showVideoRewardDialog; all four end in loadRewardedVideo.
                showVideoDialog();
            } else {
                MessageUtils.showError(this, "Please Check Your Internet Connection");
            }

        } else if (R.id.iv_superoffers == v.getId()) {

            if (AppUtils.isNetworkAvailable(this)) {
                openOffers("superoffers");
            } else {
                MessageUtils.showError(this, "Please Check Your Internet Connection");
            }

        } else if (R.id.iv_coolvideo == v.getId()) {


            if (AppUtils.isNetworkAvailable(this)) {
                showVideoRewardDialog();
            } else {
                MessageUtils.showError(this, "Please Check Your Internet Connection");
            }

        } else if (R.id.iv_bestoffers == v.getId()) {

            if (AppUtils.isNetworkAvailable(this)) {
                openOffers("bestoffers");
            } else {
                MessageUtils.showError(this, "Please Check Your Internet Connection");
            }

        } else if (R.id.iv_megavideo == v.getId()) {


            if (AppUtils.isNetworkAvailable(this)) {
                showVideoDialog();
            } else {
                MessageUtils.showError(this, "Please Check Your Internet Connection");
            }

        } else if (R.id.iv_brillientvideos == v.getId()) {


            if (AppUtils.isNetworkAvailable(this)) {
                showVideoRewardDialog();
            } else {
                MessageUtils.showError(this, "Please Check Your Internet Connection");
            }

        } else if (R.id.iv_invitefriends == v.getId()) {


            if (AppUtils.isNetworkAvailable(this)) {
                startActivity(new Intent(MainActivity.this, InviteFriends.class));
            } else {
                MessageUtils.showError(this, "Please Check Your Internet Connection");
            }

        } else if (R.id.tv_giftcards == v.getId()) {


            if (AppUtils.isNetworkAvailable(this)) {
                startActivity(new Intent(MainActivity.this, GiftCardActivity.class));
            } else {
                MessageUtils.showError(this, "Please Check Your Internet Connection");
            }

        }
    }

    public void openOffers(String offerType) {
        Intent intent = new Intent(MainActivity.this, InstallOfferActivity.class);
        intent.putExtra(AppConstants.OFFER_TYPE, offerType);
        startActivity(intent);
    }

    /**
     * Confirmation dialog before a rewarded video; nothing is awarded here, and the button only
     * dismisses the dialog and starts loading the ad.
     */
    public void showVideoRewardDialog() {

        final Dialog dialog = new Dialog(this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_watch_video);


        TextView earn_point = (TextView) dialog.findViewById(R.id.tv_earn_point);
        earn_point.setText("Watch video completed and earn +" + AppConstants.VIDEO_POINTS + " point");

        TextView watchVideoText = (TextView) dialog.findViewById(R.id.tv_watchvideo);

        watchVideoText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

                loadRewardedVideo();

            }
        });
        dialog.show();

    }

    /**
     * Shows a progress dialog while the ad loads and hides it whether the load succeeds or fails.
     * Points are added only from onVideoCompleted, so a failed load or a video that never
     * completes awards nothing. This path records no timestamp, so these videos have no cooldown.
     */
    private void loadRewardedVideo() {
        //watch video ads start
        AppUtils.showProgressDialog(this, "Please wait video is loading.....");
        final StartAppAd startAppAd = new StartAppAd(this);
        // The completion listener is attached before loading so it is already in place when showAd
        // runs in onReceiveAd.
        startAppAd.setVideoListener(new VideoListener() {
            @Override
            public void onVideoCompleted() {
                awardVideoPoints();
            }
        });
        startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
            @Override
            public void onReceiveAd(Ad arg0) {
                startAppAd.showAd();
                AppUtils.dismissProgressDialog();
            }

            @Override
            public void onFailedToReceiveAd(Ad arg0) {
                AppUtils.dismissProgressDialog();
            }
        });

    }

    /**
     * Same dialog and flow as showVideoRewardDialog.
     */
    public void showVideoDialog() {

        final Dialog dialog = new Dialog(this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_watch_video);


        TextView earn_point = (TextView) dialog.findViewById(R.id.tv_earn_point);
        earn_point.setText("Watch video completed and earn +" + AppConstants.VIDEO_POINTS + " point");

        TextView watchVideoText = (TextView) dialog.findViewById(R.id.tv_watchvideo);

        watchVideoText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

                loadRewardedVideo();

            }
        });
        dialog.show();

    }

    /**
     * Read-add-write on the stored string: with 120 stored and a VIDEO_POINTS of 10, 130 is
     * written. The default "0" covers the first award; a stored value that is not a decimal
     * integer makes parseInt throw.
     */
    public void awardVideoPoints() {
        int tempPoints = Integer.parseInt(AppUtils.getPreference(this, AppConstants.POINTS, "0"));
        int points = tempPoints + AppConstants.VIDEO_POINTS;

        AppUtils.setPreference(this, AppConstants.POINTS, points + "");

        // The label is read back from preferences, not from points, so it shows exactly what was
        // stored.
        pointsText.setText(AppUtils.getPreference(MainActivity.this, AppConstants.POINTS, "0") + "");

        final Dialog dialog = new Dialog(this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_earn_points);


        TextView earn_point = (TextView) dialog.findViewById(R.id.tv_earn_point);
        earn_point.setText("You have earn +" + AppConstants.VIDEO_POINTS + " point");

        TextView okText = (TextView) dialog.findViewById(R.id.tv_get_points);

        okText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();


    }

    /**
     * Reuses the earn-points layout and relabels its title, message and button for the rating
     * prompt.
     */
    private void showRateDialog() {
        final Dialog dialog = new Dialog(this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_earn_points);

        TextView title_dialog = (TextView) dialog.findViewById(R.id.tv_title_dialog);
        title_dialog.setText("Rate App");
        TextView earn_point = (TextView) dialog.findViewById(R.id.tv_earn_point);
        earn_point.setText("If you want to like our apps.Please rate us!!!");


        TextView rateText = (TextView) dialog.findViewById(R.id.tv_get_points);
        rateText.setText("Rate Us");

        rateText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("https://app.example/rate")));
                } catch (ActivityNotFoundException anfe) {
                    MessageUtils.showError(MainActivity.this, "No app can open the rating page");
                }
                dialog.dismiss();
            }
        });
        dialog.show();


    }

    /**
     * Receives the elapsed time within the current day, with hour already under 24, and shows how
     * much of the 24 hours is left.
     */
    private void showDailyRewardTimeLeftDialog(long hourInt, long minuteInt, long secondInt) {
        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_watch_video);



        TextView offer_title = (TextView) dialog.findViewById(R.id.tv_offer_title);
        offer_title.setText("Time Left");


        String Time = hourInt + ":" + minuteInt + ":" + secondInt;
        TextView earn_point = (TextView) dialog.findViewById(R.id.tv_earn_point);

        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        try {

            //Dates to compare
            Date date1 = format.parse(Time);
            // Both strings parse onto the same base day, and lenient parsing rolls 24:00:00 to the
            // next midnight, so the difference is the time remaining. Example: elapsed 5:10:20
            // leaves 18:49:40, shown as "18 : 49 : 40".
            Date date2 = format.parse("24:00:00");

            //Comparing dates
            long difference = date2.getTime() - date1.getTime();


            long second = (difference / 1000) % 60;
            long minute = (difference / (1000 * 60)) % 60;
            long hour = (difference / (1000 * 60 * 60)) % 24;

            earn_point.setText(hour + " : " + minute + " : " + second);


        } catch (Exception exception) {
            // On a parse error the message keeps whatever text the layout gave it.
            exception.printStackTrace();

        }

        TextView okText = (TextView) dialog.findViewById(R.id.tv_watchvideo);
        okText.setText("OK");
        okText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Points are added as soon as this runs; the claimed flag, timestamp and alarm are written
     * only from the button. The dialog is not cancelable, so it closes only through that button.
     */
    private void claimDailyReward() {
        int tempPoints = Integer.parseInt(AppUtils.getPreference(this, AppConstants.POINTS, "0"));
        int points = tempPoints + AppConstants.DAILY_REWARD_POINTS;

        AppUtils.setPreference(this, AppConstants.POINTS, points + "");

        pointsText.setText(AppUtils.getPreference(MainActivity.this, AppConstants.POINTS, "0") + "");


        final Dialog dialog = new Dialog(this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_earn_points);


        TextView title_dialog = (TextView) dialog.findViewById(R.id.tv_title_dialog);
        title_dialog.setText("Daily Rewards\n\nCongratulation");
        TextView earn_point = (TextView) dialog.findViewById(R.id.tv_earn_point);
        earn_point.setText("You Have Earn +" + AppConstants.DAILY_REWARD_POINTS + " Point");


        TextView claimReward = (TextView) dialog.findViewById(R.id.tv_get_points);

        claimReward.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Uses the same pattern onClick parses, so the next click measures the day-long
                // cooldown from this tap.
                String timeStamp = getTimestampForReward();
                AppUtils.setPreference(MainActivity.this, AppConstants.DAILY_REWARD_CLAIMED, "1");
                AppUtils.setPreference(MainActivity.this, AppConstants.DAILY_REWARD_TIME, timeStamp);
                // Starts the hourly alarm for the daily receiver; see setHourlyAlarm.
                setHourlyAlarm(DailyRewards.class);

                dialog.dismiss();
            }
        });
        dialog.show();


    }

    /**
     * Same as showDailyRewardTimeLeftDialog but measured against one hour: elapsed 0:45:30 leaves
     * 0:14:30.
     */
    private void showOneHourTimeLeftDialog(long hourInt, long minuteInt, long secondInt) {
        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_watch_video);



        TextView offer_title = (TextView) dialog.findViewById(R.id.tv_offer_title);
        offer_title.setText("Time Left");


        String Time = hourInt + ":" + minuteInt + ":" + secondInt;
        TextView earn_point = (TextView) dialog.findViewById(R.id.tv_earn_point);

        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        try {

            //Dates to compare
            Date date1 = format.parse(Time);
            Date date2 = format.parse("01:00:00");

            //Comparing dates
            long difference = date2.getTime() - date1.getTime();


            long second = (difference / 1000) % 60;
            long minute = (difference / (1000 * 60)) % 60;
            long hour = (difference / (1000 * 60 * 60)) % 24;

            earn_point.setText(hour + " : " + minute + " : " + second);


        } catch (Exception exception) {
            exception.printStackTrace();

        }

        TextView okText = (TextView) dialog.findViewById(R.id.tv_watchvideo);
        okText.setText("OK");
        okText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Offer dialog for the hourly bonus; its button leads to loadOfferVideo, which awards
     * THREE_X_POINTS rather than VIDEO_POINTS.
     */
    private void showWatchVideoOfferDialog() {
        final Dialog dialog = new Dialog(this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_watch_video);


        TextView earn_point = (TextView) dialog.findViewById(R.id.tv_earn_point);
        earn_point.setText("Watch Video Completed and Earn +" + AppConstants.THREE_X_POINTS + " point");

        TextView watchVideoText = (TextView) dialog.findViewById(R.id.tv_watchvideo);

        watchVideoText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

                loadOfferVideo();

            }
        });
        dialog.show();

    }

    /**
     * Same load-and-show pattern as loadRewardedVideo, but completion calls awardOfferPoints,
     * which also starts the one-hour cooldown.
     */
    private void loadOfferVideo() {
        //watch video ads start
        AppUtils.showProgressDialog(this, "Please wait video is loading.....");
        final StartAppAd startAppAd = new StartAppAd(this);
        startAppAd.setVideoListener(new VideoListener() {
            @Override
            public void onVideoCompleted() {
                awardOfferPoints();

            }
        });
        startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
            @Override
            public void onReceiveAd(Ad arg0) {
                startAppAd.showAd();
                AppUtils.dismissProgressDialog();
            }

            @Override
            public void onFailedToReceiveAd(Ad arg0) {
                AppUtils.dismissProgressDialog();
            }
        });

    }

    /**
     * Adds THREE_X_POINTS at once; the claimed flag and time are written only when the user taps
     * the button of the non-cancelable dialog, and onClick later compares against that time.
     */
    public void awardOfferPoints() {
        int tempPoints = Integer.parseInt(AppUtils.getPreference(this, AppConstants.POINTS, "0"));
        int points = tempPoints + AppConstants.THREE_X_POINTS;

        AppUtils.setPreference(this, AppConstants.POINTS, points + "");

        pointsText.setText(AppUtils.getPreference(MainActivity.this, AppConstants.POINTS, "0") + "");

        final Dialog dialog = new Dialog(this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_earn_points);
        dialog.setCancelable(false);


        TextView earn_point = (TextView) dialog.findViewById(R.id.tv_earn_point);
        earn_point.setText("You Have Earn +" + AppConstants.THREE_X_POINTS + " Point");

        TextView claimReward = (TextView) dialog.findViewById(R.id.tv_get_points);

        claimReward.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The cooldown starts from this tap, not from the end of the video.
                String timeStamp = getCurrentTimestamp();
                AppUtils.setPreference(MainActivity.this, AppConstants.THREE_X_POINTS_CLAIMED, "1");
                AppUtils.setPreference(MainActivity.this, AppConstants.THREE_X_POINTS_TIME, timeStamp);

                setHourlyAlarm(Alarmreciver3xPoints.class);

                dialog.dismiss();
            }
        });
        dialog.show();


    }

    // The receiver disables itself once it has notified, so it is enabled again with each alarm.
    private void setHourlyAlarm(Class<? extends BroadcastReceiver> receiverClass) {
        // DONT_KILL_APP lets the running app keep going while the component state changes.
        getPackageManager().setComponentEnabledSetting(new ComponentName(this, receiverClass),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent alarmIntent = new Intent(getApplicationContext(), receiverClass);
        // Request code 0 with an explicit intent for each receiver class: calling this again for
        // the same class yields a matching PendingIntent, so AlarmManager replaces the earlier
        // alarm instead of adding a second one. The two receivers get separate alarms.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, alarmIntent, 0);


        // The first alarm fires immediately and then every hour, waking the device because it uses
        // RTC_WAKEUP.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), AlarmManager.INTERVAL_HOUR, pendingIntent);
    }

    // get current time
    private String getCurrentTimestamp() {
        // Wall-clock time to the second in the default time zone; the pattern must stay in step
        // with the parsers in onClick.
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

        return format.format(cal.getTime());
    }

    /**
     * Produces the same format as getCurrentTimestamp; used only for the daily reward.
     */
    private String getTimestampForReward() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

        String timeStamp = format.format(cal.getTime());

        return timeStamp;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-reads the stored total each time the screen comes back to the front.
        pointsText.setText(AppUtils.getPreference(MainActivity.this, AppConstants.POINTS, "0") + "");

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the normal back handling, sends the user to the launcher home screen in a new,
        // cleared task and finishes this activity.
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(homeIntent);
        finish();
    }
}
