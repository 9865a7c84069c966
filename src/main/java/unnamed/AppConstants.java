package unnamed;

/**
 * Preference keys, intent extras and point amounts shared by the screens and receivers.
 */
public class AppConstants {
    // The ad SDK's app id; a placeholder, to be replaced by the one the ad network issues.
    public static final String appId = "000000000";

    /**
     * These strings are the stored preference names. Renaming one loses values already saved under
     * the old name.
     */
    public static final String EMAIL = "email";
    public static final String LOGIN_STATUS = "login_status";
    public static final String FULL_NAME = "full_name";
    public static final String PASSWORD = "password";
    public static final String POINTS = "points";
    public static final String INSTALL_PACKAGE = "install_package";
    public static final String APP_INSTALL_DONE = "app_install_done";
    public static final String APP_INSTALL_POINTS = "app_install_points";
    public static final String THREE_X_POINTS_CLAIMED = "three_x_points_claimed";
    public static final String THREE_X_POINTS_TIME = "three_x_points_time";
    public static final String DAILY_REWARD_CLAIMED = "daily_reward_claimed";
    public static final String DAILY_REWARD_TIME = "daily_reward_time";

    public static final String extraCoins = "extra_coins";
    public static final String extraDollar = "extra_dollar";
    public static final String OFFER_TYPE = "offer_type";

    /**
     * Point amounts are added to POINTS, which holds its total as a decimal string.
     */
    public static final int VIDEO_POINTS = 10;
    /**
     * 3 * 10 = 30 points.
     */
    public static final int THREE_X_POINTS = 3 * VIDEO_POINTS;
    public static final int DAILY_REWARD_POINTS = 20;
    public static final int INSTALL_OFFER_POINTS = 50;
}
