/*
 * Fetches lists from the backend and fills a GridView with them. Each static method sends one GET
 * StringRequest to a URL from Constant on a new Volley queue of its own. On success it parses the
 * body as a JSON array into parallel string arrays, one per field, and hands them to an adapter.
 * Parse failures and network errors both show a "Connection Error" toast, and all three outcomes
 * hide the passed ProgressDialog. When the request finishes, a listener clears that queue's cache
 * and stops the queue.
 */
package tn.ytboost.Util;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tn.ytboost.Adapters.CategoriesAdapter;
import tn.ytboost.Adapters.MyPointsAdapter;
import tn.ytboost.Adapters.MyTransactionsAdapter;
import tn.ytboost.Adapters.MyVideosAdapter;
import tn.ytboost.Adapters.VideosAdapter;

/**
 * Holds no state; every method is independent and builds its own queue.
 */
public class GetData
{
   /**
    * Parameters are final so the anonymous listeners can capture them; prgDialog is hidden from
    * onResponse and onErrorResponse.
    */
   public static void getCategories(final GridView gridView, final Activity activity, final ProgressDialog prgDialog)
   {
       // Volley delivers both listeners on the main thread, which is why they can set the adapter
       // and show toasts directly.
       StringRequest sr = new StringRequest(Request.Method.GET,Constant.GET_CATEGORIES,new Response.Listener<String>() {
           @SuppressWarnings("unused")
           @Override
           public void onResponse(String response) {
               try
               {
                   // The body must be a top-level JSON array, so an object or an HTML error page
                   // throws JSONException here and jumps to the catch, leaving the grid's current
                   // adapter in place.
                   JSONArray jsonArray = new JSONArray(response);
                   // Parallel arrays sized to the element count, so index i in each describes the
                   // same category; a body of "[]" gives zero-length arrays and an empty grid.
                   String[] names = new String[jsonArray.length()];
                   String[] images = new String[jsonArray.length()];
                   String[] ids = new String[jsonArray.length()];

                   for(int i =0;i<jsonArray.length();i++ )
                   {
                       JSONObject obj = jsonArray.getJSONObject(i);
                       // getString throws JSONException when a key is missing, so one incomplete
                       // element drops the whole list, not just that entry.
                       ids[i] = obj.getString("id");
                       names[i] = obj.getString("name");
                       images[i] = Constant.server_url+obj.getString("image");
                   }
                   // Reached only after every element parsed, and it replaces whatever adapter the
                   // grid had.
                   gridView.setAdapter(new CategoriesAdapter(activity, names,images,ids ));


               }
               catch(JSONException e)
               {
                   e.printStackTrace();
                   // Same text as the network-error toast, so the user sees no difference between
                   // a malformed body and a failed connection.
                   Toast.makeText(activity, "Connection Error ", Toast.LENGTH_SHORT).show();
               }
               // Placed after the try/catch so the dialog closes after both a good parse and a
               // JSONException.
               prgDialog.hide(); //hide dialog after getting response..
           }
       },new Response.ErrorListener() {
           @Override
           public void onErrorResponse(VolleyError volleyError) {
               // Timeouts, connection failures and non-2xx HTTP statuses arrive here instead of at
               // onResponse.
               Toast.makeText(activity, "Connection Error ", Toast.LENGTH_SHORT).show();
               prgDialog.hide();
           }
       });
       // A new queue per call starts its own dispatcher threads; the finished listener below stops
       // them once this single request is done.
       final RequestQueue requestQueue = Volley.newRequestQueue(activity);
       requestQueue.add(sr);
       // Fires after the request finishes, whether it succeeded or failed, so the cleanup runs on
       // every outcome.
       requestQueue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<Object>() {

           @Override
           public void onRequestFinished(Request<Object> request) {
               // always fetch fresh data next time
               requestQueue.getCache().clear();
               // This queue only ever carries sr, so stopping it cancels nothing else.
               requestQueue.stop();
           }
       });
   }


    public static void getvideos(final GridView gridView, final Activity activity, int id , final ProgressDialog prgDialog)
    {
        // Same scheme as the other id-based methods: id 7 gives a URL ending in "apps=7".
        String url = Constant.GET_APPS + id;
        StringRequest sr = new StringRequest(Request.Method.GET,url,new Response.Listener<String>() {
            @SuppressWarnings("unused")
            @Override
            public void onResponse(String response) {

                try
                {
                    JSONArray jsonArray = new JSONArray(response);
                    // Seven parallel arrays, with index i in each belonging to the same JSON
                    // element.
                    String[] ids = new String[jsonArray.length()],
                    names = new String[jsonArray.length()],
                    owners = new String[jsonArray.length()],
                    images = new String[jsonArray.length()],
                    sizes = new String[jsonArray.length()],
                    urls = new String[jsonArray.length()],
                    points = new String[jsonArray.length()]

                    ;

                    for(int i =0;i<jsonArray.length();i++ )
                    {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        ids[i] = obj.getString("id");
                        names[i] = obj.getString("name");
                        // Every element must carry all seven keys, including "owners", or the
                        // catch drops the whole list.
                        owners[i] = obj.getString("owners");
                        images[i] = Constant.server_url+obj.getString("image");
                        sizes[i]= obj.getString("size");
                        urls[i]= obj.getString("url");
                        points[i]= obj.getString("points");
                    }
                    // All arguments are String arrays, so swapping two in this call still compiles
                    // and only mislabels fields; keep the order ids, names, owners, images, sizes,
                    // urls, points.
                    gridView.setAdapter(new VideosAdapter(activity, ids, names, owners, images, sizes, urls, points));
                }
                catch(JSONException e)
                {
                    e.printStackTrace();
                    Toast.makeText(activity, "Connection Error ", Toast.LENGTH_SHORT).show();
                }
                // Runs after success and after a parse failure alike; the error listener hides it
                // on network failure.
                prgDialog.hide(); //hide dialog after getting response..
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toast.makeText(activity, "Connection Error ", Toast.LENGTH_SHORT).show();
                prgDialog.hide();
            }
        });
        final RequestQueue requestQueue = Volley.newRequestQueue(activity);
        requestQueue.add(sr);
        requestQueue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<Object>() {

            @Override
            public void onRequestFinished(Request<Object> request) {
                // Clears the disk cache behind this queue before stopping it, so the next call's
                // new queue cannot answer from a stored response.
                requestQueue.getCache().clear();
                requestQueue.stop();
            }
        });
    }

    public static void getmyapps(final GridView gridView, final Activity activity , int id, final ProgressDialog prgDialog)
    {
        // Same id-appending pattern as getvideos, but against GET_MYAPPS.
        String url = Constant.GET_MYAPPS + id;
        StringRequest sr = new StringRequest(Request.Method.GET,url,new Response.Listener<String>() {
            @SuppressWarnings("unused")
            @Override
            public void onResponse(String response) {

                try
                {
                    JSONArray jsonArray = new JSONArray(response);
                    // Ten parallel arrays; beyond the fields getvideos reads, each element here
                    // also needs description, status and downloads.
                    String[] ids = new String[jsonArray.length()],
                            names = new String[jsonArray.length()],
                            owners = new String[jsonArray.length()],
                            descriptions = new String[jsonArray.length()],
                            images = new String[jsonArray.length()],
                            sizes = new String[jsonArray.length()],
                            urls = new String[jsonArray.length()],
                            points = new String[jsonArray.length()],
                            status = new String[jsonArray.length()],
                            downloads = new String[jsonArray.length()]

                            ;

                    for(int i =0;i<jsonArray.length();i++ )
                    {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        ids[i] = obj.getString("id");
                        names[i] = obj.getString("name");
                        owners[i] = obj.getString("owners");
                        descriptions[i] = obj.getString("description");
                        // As in getCategories, the image path is prefixed with server_url to form
                        // an absolute URL.
                        images[i] = Constant.server_url+obj.getString("image");
                        sizes[i]= obj.getString("size");
                        urls[i]= obj.getString("url");
                        points[i]= obj.getString("points");
                        status[i]= obj.getString("status");
                        downloads[i]= obj.getString("downloads");
                    }

                    // MyVideosAdapter receives these eleven arguments positionally, with
                    // descriptions after owners and status and downloads last, so a reordering
                    // would go unnoticed by the compiler.
                    gridView.setAdapter(new MyVideosAdapter(activity, ids, names, owners,descriptions, images, sizes, urls, points , status,downloads));
                }
                catch(JSONException e)
                {
                    e.printStackTrace();
                    Toast.makeText(activity, "Connection Error ", Toast.LENGTH_SHORT).show();
                }
                // Hidden after either a successful parse or a JSONException.
                prgDialog.hide(); //hide dialog after getting response..
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toast.makeText(activity, "Connection Error ", Toast.LENGTH_SHORT).show();
                prgDialog.hide();
            }
        });
        final RequestQueue requestQueue = Volley.newRequestQueue(activity);
        requestQueue.add(sr);
        requestQueue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<Object>() {

            @Override
            public void onRequestFinished(Request<Object> request) {
                // Cleanup runs for success and failure alike, ending this call's dispatcher
                // threads.
                requestQueue.getCache().clear();
                requestQueue.stop();
            }
        });
    }
    public static void getmytransactions(final GridView gridView, final Activity activity , int id, final ProgressDialog prgDialog)
    {
        // The transaction list for the given id, for example id 3 gives a URL ending in
        // "mytransactions=3".
        String url = Constant.GET_TRANSACTIONS + id;
        StringRequest sr = new StringRequest(Request.Method.GET,url,new Response.Listener<String>() {
            @SuppressWarnings("unused")
            @Override
            public void onResponse(String response) {

                try
                {
                    JSONArray jsonArray = new JSONArray(response);
                    // Six parallel arrays filled from the keys id, points, price, status, currency
                    // and date.
                    String[] ids = new String[jsonArray.length()],
                            points = new String[jsonArray.length()],
                            prices = new String[jsonArray.length()],
                            status = new String[jsonArray.length()],
                            currencies = new String[jsonArray.length()],
                            dates = new String[jsonArray.length()];


                    for(int i =0;i<jsonArray.length();i++ )
                    {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        ids[i] = obj.getString("id");
                        points[i] = obj.getString("points");
                        // The JSON keys are singular ("price", "currency") while the arrays are
                        // plural; keep the keys as the backend sends them.
                        prices[i] = obj.getString("price");
                        status[i] = obj.getString("status");
                        currencies[i] = obj.getString("currency");
                        dates[i] = obj.getString("date");
                    }

                    // Argument order must match MyTransactionsAdapter's parameters, since every
                    // array is a String array.
                    gridView.setAdapter(new MyTransactionsAdapter(activity, ids, points, prices, status,currencies, dates));
                }
                catch(JSONException e)
                {
                    e.printStackTrace();
                    Toast.makeText(activity, "Connection Error ", Toast.LENGTH_SHORT).show();
                }
                // Hidden on both the parsed and the failed-parse path.
                prgDialog.hide(); //hide dialog after getting response..
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toast.makeText(activity, "Connection Error ", Toast.LENGTH_SHORT).show();
                prgDialog.hide();
            }
        });
        final RequestQueue requestQueue = Volley.newRequestQueue(activity);
        requestQueue.add(sr);
        requestQueue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<Object>() {

            @Override
            public void onRequestFinished(Request<Object> request) {
                // Clearing and stopping happen once the request finishes, so no cached transaction
                // list is reused on the next call.
                requestQueue.getCache().clear();
                requestQueue.stop();
            }
        });
    }
    public static void getmypoints(final GridView gridView, final Activity activity , int id, final ProgressDialog prgDialog)
    {
        // The points history for the given id, for example id 3 gives a URL ending in
        // "mypoints=3".
        String url = Constant.GET_MYPOINTS + id;
        StringRequest sr = new StringRequest(Request.Method.GET,url,new Response.Listener<String>() {
            @SuppressWarnings("unused")
            @Override
            public void onResponse(String response) {

                try
                {
                    JSONArray jsonArray = new JSONArray(response);
                    // Four parallel arrays; an empty response array leaves the grid empty instead
                    // of showing an error.
                    String[] ids = new String[jsonArray.length()],
                            appname = new String[jsonArray.length()],
                            points = new String[jsonArray.length()],
                            date = new String[jsonArray.length()];


                    for(int i =0;i<jsonArray.length();i++ )
                    {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        ids[i] = obj.getString("id");
                        // The key is "appname", not "name" as in the other lists; a missing key
                        // drops the whole list.
                        appname[i] = obj.getString("appname");
                        points[i] = obj.getString("points");
                        date[i] = obj.getString("date");
                    }

                    // Passed in the order ids, appname, points, date to match MyPointsAdapter
                    // positionally.
                    gridView.setAdapter(new MyPointsAdapter(activity, ids, appname, points, date));
                }
                catch(JSONException e)
                {
                    e.printStackTrace();
                    Toast.makeText(activity, "Connection Error ", Toast.LENGTH_SHORT).show();
                }
                // The dialog closes whether parsing succeeded or threw.
                prgDialog.hide(); //hide dialog after getting response..
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toast.makeText(activity, "Connection Error ", Toast.LENGTH_SHORT).show();
                prgDialog.hide();
            }
        });
        final RequestQueue requestQueue = Volley.newRequestQueue(activity);
        requestQueue.add(sr);
        requestQueue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<Object>() {

            @Override
            public void onRequestFinished(Request<Object> request) {
                // As in the other methods, the cache is cleared and the single-use queue stopped
                // after any outcome.
                requestQueue.getCache().clear();
                requestQueue.stop();
            }
        });
    }
}
