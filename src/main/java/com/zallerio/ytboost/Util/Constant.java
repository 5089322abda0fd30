/*
 * Central list of server endpoint URLs, plus ad settings shared as mutable statics. Every URL is
 * server_url followed by a query on get_data.php. Those ending in "=" expect the caller to append
 * an id, as GetData does with GET_APPS + category_id.
 */
package com.zallerio.ytboost.Util;

import java.io.Serializable;

public class Constant implements Serializable {

    /**
     * Read once, at class initialization, from the JVM system property server_url, falling back to
     * the built-in default; changing the property later has no effect on any URL here.
     */
    public static final String server_url = System.getProperty("server_url", "https://www.api-host.example/android/");

    public static final String GET_CATEGORIES = server_url
            + "/get_data.php?categories";

    /**
     * Ends in "=", so the caller appends the category id; e.g. category 7 gives ...?apps=7.
     */
    public static final String GET_APPS = server_url
            + "/get_data.php?apps=";

    public static final String GET_TRANSACTIONS = server_url
            + "/get_data.php?mytransactions=";

    public static final String GET_MYAPPS = server_url
            + "/get_data.php?myapps=";

    public static final String GET_MYPOINTS = server_url
            + "/get_data.php?mypoints=";

    public static final String GET_FT_APPS = server_url
            + "/get_data.php?sliderapps";

    public static final String ADDVIDEOREWARDPOINTS = server_url
            + "/get_data.php?addvideorewardpoints=";

    public static final String USERHASPOINTS = server_url
            + "/get_data.php?userhaspoints";

    public static final String VIDEOREWARD = server_url
            + "/get_data.php?videoreward=";

    /**
     * This group selects its action through the value of the apicall parameter, not through a bare
     * key as the endpoints above do.
     */
    public static final String LOGINURL = server_url
            + "/get_data.php?apicall=login";

    public static final String REGISTERURL = server_url
            + "/get_data.php?apicall=signup";

    public static final String FORGOTPASSWORD = server_url
            + "/get_data.php?apicall=forgotpassword";

    public static final String EDITPROFILE = server_url
            + "/get_data.php?apicall=editprofile";

    public static final String VERIFYEMAIL = server_url
            + "/get_data.php?apicall=verifyemail";

    public static final String COUNT_POINTS = server_url
            + "/get_data.php?countpoints";

    public static final String CLAIM_POINTS = server_url
            + "/get_data.php?claimpoints";

    public static final String UPLOADAPP = server_url
            + "/get_data.php?uploadapp";

    public static final String UPDATEAPP = server_url
            + "/get_data.php?updateapp";

    public static final String DELETEAPP = server_url
            + "/get_data.php?deleteapp";

    public static final String DAILYCHECKIN = server_url
            + "/get_data.php?dailycheckin";

    public static final String GET_ADS = server_url
            + "/get_data.php?ads";

    public static final String GET_POINTS = server_url
            + "/get_data.php?addpointstouser";

    public static final String ISINSTALL_APP = server_url
            + "/get_data.php?isinstall_app";

    /**
     * Not set in this class; boxed Booleans start as null, so unboxing them before something
     * assigns them throws NullPointerException.
     */
    public static Boolean show_interstitial_ad, rewarded_ad, show_banner_ad;
    public static String interstitial_ad_id, rewarded_points, rewarded_ad_id, banner_ad_id, admob_publisher_id;
}
