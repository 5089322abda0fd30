/*
 * Central backend endpoint URLs, plus mutable static ad settings shared across the app. Each
 * endpoint is server_url followed by a get_data.php query. The ones ending in "=" expect the
 * caller to append a value, as GetData does with an int id. The ad fields carry no values in this
 * class and hold whatever other code last assigned.
 */
package tn.ytboost.Util;

import java.io.Serializable;

public class Constant implements Serializable
{
    //backend folder url EX: http://domain.example/android/
    public static final String server_url = "https://www.backend.example/android/";

    /**
     * The apicall=... endpoints and the bare-flag endpoints such as ?categories are two query
     * styles on the same script, so copy the style of the endpoint's neighbours when adding one.
     */
    public final static String LOGINURL = server_url + "/get_data.php?apicall=login";
    public final static String REGISTERURL = server_url + "/get_data.php?apicall=signup";
    public static final String GET_CATEGORIES = server_url+"/get_data.php?categories";
    public static final String GET_FT_APPS = server_url+"/get_data.php?sliderapps";
    public static final String COUNT_POINTS = server_url+"/get_data.php?countpoints";
    public static final String CLAIM_POINTS = server_url+"/get_data.php?claimpoints";
    /**
     * Ends in "=" so a value is concatenated directly, for example ADDVIDEOREWARDPOINTS + 10 ends
     * in "addvideorewardpoints=10".
     */
    public static final String ADDVIDEOREWARDPOINTS = server_url+"/get_data.php?addvideorewardpoints=";
    public static final String GET_POINTS = server_url+"/get_data.php?addpointstouser";
    public static final String DAILYCHECKIN = server_url+"/get_data.php?dailycheckin";
    public static final String USERHASPOINTS = server_url+"/get_data.php?userhaspoints";
    public static final String UPDATEAPP = server_url+"/get_data.php?updateapp";
    public static final String ISINSTALL_APP = server_url+"/get_data.php?isinstall_app";
    public static final String VIDEOREWARD= server_url+"/get_data.php?videoreward=";
    public static final String GET_ADS = server_url+"/get_data.php?ads";
    public static final String GET_MYPOINTS = server_url+"/get_data.php?mypoints=";
    public static final String GET_TRANSACTIONS = server_url+"/get_data.php?mytransactions=";
    public static final String GET_MYAPPS = server_url+"/get_data.php?myapps=";
    /**
     * GetData builds GET_APPS + id, so id 7 gives a URL ending in "get_data.php?apps=7".
     */
    public static final String GET_APPS = server_url+"/get_data.php?apps=";
    public static final String UPLOADAPP = server_url+"/get_data.php?uploadapp";
    public static final String DELETEAPP = server_url+"/get_data.php?deleteapp";
    public static final String EDITPROFILE = server_url+"/get_data.php?apicall=editprofile";
    public final static String FORGOTPASSWORD = server_url + "/get_data.php?apicall=forgotpassword";
    public final static String VERIFYEMAIL = server_url+"/get_data.php?apicall=verifyemail";

    /**
     * Static and not final, so these start as null and any code can overwrite them at runtime.
     */
    public static String interstitial_ad_id, banner_ad_id, admob_publisher_id;
    public static String rewarded_ad_id, rewarded_points;
    /**
     * Boxed Boolean rather than boolean, so these are null until set, and unboxing them in an if
     * before assignment throws NullPointerException.
     */
    public static Boolean show_interstitial_ad, rewarded_ad, show_banner_ad;

}
