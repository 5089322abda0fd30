/*
 * Loads lists from the server for the fragments' grids. Each of the five static methods sends one
 * GET to a Constant endpoint. It parses a top-level JSON array into parallel String arrays, where
 * index i of every array describes the i-th object, and sets a matching adapter on the given
 * GridView. The ProgressDialog passed in is hidden after success, after a parse failure and after
 * a network error, and a toast reports either failure. Every call builds its own RequestQueue and
 * stops it once its single request finishes, so calls share no queue or state.
 */
package com.zallerio.ytboost.Util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.GridView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zallerio.ytboost.Adapters.CategoriesAdapter;
import com.zallerio.ytboost.Adapters.MyPointsAdapter;
import com.zallerio.ytboost.Adapters.MyTransactionsAdapter;
import com.zallerio.ytboost.Adapters.MyVideosAdapter;
import com.zallerio.ytboost.Adapters.VideosAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static and there are no fields, so separate calls are independent of each other.
 */
public class GetData {
    /**
     * Loads all categories, and the URL has no parameter. Ids are kept as strings for
     * CategoriesAdapter, which VideosFragment later queries with getids.
     */
    public static void getCategories(final GridView list, final Activity activity, final ProgressDialog pDialog) {

        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                Constant.GET_CATEGORIES,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {

                            // The body must be a JSON array; an object or an empty body throws
                            // JSONException, which the catch turns into a toast while the grid
                            // keeps its previous adapter.
                            JSONArray categories = new JSONArray(response);

                            // Sized from the array length so the indexes line up; an empty array
                            // yields zero-length arrays and an adapter with no items.
                            String[] categoryNames = new String[categories.length()];
                            String[] categoryImageUrls = new String[categories.length()];
                            String[] categoryIds = new String[categories.length()];

                            for (int i = 0; i < categories.length(); i++) {
                                // getString throws JSONException for a missing key, and
                                // getJSONObject throws it for a non-object entry, so one bad entry
                                // aborts the whole list and no adapter is set.
                                JSONObject jsonObject = categories.getJSONObject(i);
                                categoryIds[i] = jsonObject.getString("id");
                                categoryNames[i] = jsonObject.getString("name");
                                // Image paths come back relative and are prefixed with server_url;
                                // e.g. image "img/a.png" becomes server_url + "img/a.png".
                                categoryImageUrls[i] = Constant.server_url + jsonObject.getString("image");
                            }

                            list.setAdapter(new CategoriesAdapter(activity, categoryNames, categoryImageUrls, categoryIds));

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Connection Error ", Toast.LENGTH_SHORT).show();
                        }
                        // Placed after the try/catch so the dialog is hidden on both the success
                        // path and the parse-failure path.
                        pDialog.hide();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network or HTTP failure: same toast as a parse failure, dialog hidden,
                        // grid untouched.
                        Toast.makeText(activity, "Connection Error ", Toast.LENGTH_SHORT).show();
                        pDialog.hide();
                    }
                }
        );

        // A fresh queue per call; Volley.newRequestQueue starts its own cache and network threads,
        // which the finished listener below stops.
        final RequestQueue requestQueue = Volley.newRequestQueue(activity);
        requestQueue.add(stringRequest);
        // Registered right after add; the listener runs once the request has finished, whether by
        // success, error or cancellation.
        requestQueue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener() {
            @Override
            public void onRequestFinished(Request request) {
                // Empties the queue's response cache and stops its threads, so the one-shot queue
                // does not keep running after its only request.
                requestQueue.getCache().clear();
                requestQueue.stop();
            }
        });
    }

    /**
     * Same flow as getCategories for one category: the id is appended to GET_APPS, and each entry
     * supplies seven fields.
     */
    public static void getvideos(final GridView list, final Activity activity, final int category_id, final ProgressDialog pDialog) {

        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                Constant.GET_APPS + category_id,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {

                            // Entries are copied in response order, so array index i always holds
                            // the i-th object of the response.
                            JSONArray videos = new JSONArray(response);

                            String[] videoIds = new String[videos.length()];
                            String[] videoNames = new String[videos.length()];
                            String[] videoOwners = new String[videos.length()];
                            String[] videoBannerUrls = new String[videos.length()];
                            String[] videoSizes = new String[videos.length()];
                            String[] videoUrls = new String[videos.length()];
                            String[] videoPoints = new String[videos.length()];

                            for (int i = 0; i < videos.length(); i++) {
                                JSONObject jsonObject = videos.getJSONObject(i);
                                videoIds[i] = jsonObject.getString("id");
                                videoNames[i] = jsonObject.getString("name");
                                // The key is "owners", plural, here and in getmyapps.
                                videoOwners[i] = jsonObject.getString("owners");
                                videoBannerUrls[i] = Constant.server_url + jsonObject.getString("image");
                                videoSizes[i] = jsonObject.getString("size");
                                // The url is stored as sent, without the server_url prefix used
                                // for images.
                                videoUrls[i] = jsonObject.getString("url");
                                videoPoints[i] = jsonObject.getString("points");
                            }

                            // Arguments go in the adapter constructor's positional order: ids,
                            // names, owners, banner URLs, sizes, URLs, points. Swapping two arrays
                            // still compiles because all are String[].
                            list.setAdapter(new VideosAdapter(activity, videoIds, videoNames, videoOwners,
                                    videoBannerUrls, videoSizes, videoUrls, videoPoints));

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // The toast text does not distinguish a malformed response from a
                            // network failure.
                            Toast.makeText(activity, "Connection Error ", Toast.LENGTH_SHORT).show();
                        }

                        pDialog.hide();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(activity, "Connection Error ", Toast.LENGTH_SHORT).show();
                        pDialog.hide();
                    }
                }
        );

        // Per-call queue, stopped by the listener below once this request ends, as in
        // getCategories.
        final RequestQueue requestQueue = Volley.newRequestQueue(activity);
        requestQueue.add(stringRequest);
        requestQueue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener() {
            @Override
            public void onRequestFinished(Request request) {
                requestQueue.getCache().clear();
                requestQueue.stop();
            }
        });

    }

    /**
     * Loads the uploads of one user, with the user id appended to GET_MYAPPS; each entry adds
     * description, status and downloads to the fields getvideos reads.
     */
    public static void getmyapps(final GridView list, final Activity activity, final int UserId, final ProgressDialog pDialog) {

        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                Constant.GET_MYAPPS + UserId,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {

                            // Any JSON failure, including one missing field in a single entry,
                            // leaves the grid without a new adapter and shows the toast.
                            JSONArray myapps = new JSONArray(response);

                            String[] myappIds = new String[myapps.length()];
                            String[] myappNames = new String[myapps.length()];
                            String[] myappOwners = new String[myapps.length()];
                            String[] myappDescriptions = new String[myapps.length()];
                            String[] myappBannerUrls = new String[myapps.length()];
                            String[] myappSizes = new String[myapps.length()];
                            String[] myappUrls = new String[myapps.length()];
                            String[] myappPoints = new String[myapps.length()];
                            String[] myappStatuses = new String[myapps.length()];
                            String[] myappDownloads = new String[myapps.length()];

                            for (int i = 0; i < myapps.length(); i++) {
                                JSONObject jsonObject = myapps.getJSONObject(i);
                                myappIds[i] = jsonObject.getString("id");
                                myappNames[i] = jsonObject.getString("name");
                                myappOwners[i] = jsonObject.getString("owners");
                                myappDescriptions[i] = jsonObject.getString("description");
                                // Same relative-path rule as the other image fields.
                                myappBannerUrls[i] = Constant.server_url + jsonObject.getString("image");
                                myappSizes[i] = jsonObject.getString("size");
                                myappUrls[i] = jsonObject.getString("url");
                                myappPoints[i] = jsonObject.getString("points");
                                myappStatuses[i] = jsonObject.getString("status");
                                myappDownloads[i] = jsonObject.getString("downloads");
                            }

                            // Ten parallel arrays in the order MyVideosAdapter takes them;
                            // MyVideosFragment sends the tapped index as myapppos.
                            list.setAdapter(new MyVideosAdapter(activity, myappIds, myappNames, myappOwners, myappDescriptions,
                                    myappBannerUrls, myappSizes, myappUrls, myappPoints, myappStatuses, myappDownloads));

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Connection Error ", Toast.LENGTH_SHORT).show();
                        }

                        pDialog.hide();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(activity, "Connection Error ", Toast.LENGTH_SHORT).show();
                        pDialog.hide();
                    }
                }
        );

        final RequestQueue requestQueue = Volley.newRequestQueue(activity);
        requestQueue.add(stringRequest);
        requestQueue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener() {
            @Override
            public void onRequestFinished(Request request) {
                requestQueue.getCache().clear();
                requestQueue.stop();
            }
        });

    }

    /**
     * Loads one user's transactions from GET_TRANSACTIONS with the user id appended; each entry
     * has id, points, price, currency, status and date.
     */
    public static void getmytransactions(final GridView list, final Activity activity, final int UserId, final ProgressDialog pDialog) {

        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                Constant.GET_TRANSACTIONS + UserId,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {

                            // An empty array gives a grid with no transactions rather than an
                            // error.
                            JSONArray transactions = new JSONArray(response);

                            String[] transactionIds = new String[transactions.length()];
                            String[] transactionPoints = new String[transactions.length()];
                            String[] transactionPrices = new String[transactions.length()];
                            String[] transactionCurrencies = new String[transactions.length()];
                            String[] transactionStatuses = new String[transactions.length()];
                            String[] transactionDates = new String[transactions.length()];

                            for (int i = 0; i < transactions.length(); i++) {
                                JSONObject jsonObject = transactions.getJSONObject(i);
                                transactionIds[i] = jsonObject.getString("id");
                                transactionPoints[i] = jsonObject.getString("points");
                                transactionPrices[i] = jsonObject.getString("price");
                                // Filled in a different order than declared, which has no effect
                                // because each array is written by index.
                                transactionStatuses[i] = jsonObject.getString("status");
                                transactionCurrencies[i] = jsonObject.getString("currency");
                                transactionDates[i] = jsonObject.getString("date");
                            }

                            // Statuses are passed before currencies here, the reverse of their
                            // declaration order; the adapter's parameter order decides which array
                            // is which.
                            list.setAdapter(new MyTransactionsAdapter(activity, transactionIds, transactionPoints, transactionPrices, transactionStatuses, transactionCurrencies, transactionDates));

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Connection Error ", Toast.LENGTH_SHORT).show();
                        }

                        pDialog.hide();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(activity, "Connection Error ", Toast.LENGTH_SHORT).show();
                        // Hidden on failure too, so the loading dialog does not stay up after a
                        // network error.
                        pDialog.hide();
                    }
                }
        );

        final RequestQueue requestQueue = Volley.newRequestQueue(activity);
        requestQueue.add(stringRequest);
        requestQueue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener() {
            @Override
            public void onRequestFinished(Request request) {
                requestQueue.getCache().clear();
                requestQueue.stop();
            }
        });

    }

    /**
     * Loads one user's points history; MyPointsFragment calls this, and its dialog closes only
     * when this request ends.
     */
    public static void getmypoints(final GridView list, final Activity activity, final int UserId, final ProgressDialog pDialog) {

        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                Constant.GET_MYPOINTS + UserId,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {

                            // Expects an array of history objects; an empty history gives empty
                            // arrays, not an error.
                            JSONArray entries = new JSONArray(response);

                            String[] entryIds = new String[entries.length()];
                            String[] entryAppNames = new String[entries.length()];
                            String[] entryPoints = new String[entries.length()];
                            String[] entryDates = new String[entries.length()];

                            for (int i = 0; i < entries.length(); i++) {
                                JSONObject jsonObject = entries.getJSONObject(i);
                                entryIds[i] = jsonObject.getString("id");
                                // Each entry names its source under the key appname.
                                entryAppNames[i] = jsonObject.getString("appname");
                                entryPoints[i] = jsonObject.getString("points");
                                entryDates[i] = jsonObject.getString("date");
                            }

                            // Four parallel arrays, in the order MyPointsAdapter takes them.
                            list.setAdapter(new MyPointsAdapter(activity, entryIds, entryAppNames, entryPoints, entryDates));

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Connection Error ", Toast.LENGTH_SHORT).show();
                        }

                        pDialog.hide();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The error detail is not shown here, unlike the count request in
                        // MyPointsFragment, which includes it in its toast.
                        Toast.makeText(activity, "Connection Error ", Toast.LENGTH_SHORT).show();
                        pDialog.hide();
                    }
                }
        );

        // Per-call queue, cleared and stopped once the request finishes.
        final RequestQueue requestQueue = Volley.newRequestQueue(activity);
        requestQueue.add(stringRequest);
        requestQueue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener() {
            @Override
            public void onRequestFinished(Request request) {
                requestQueue.getCache().clear();
                requestQueue.stop();
            }
        });

    }
}
