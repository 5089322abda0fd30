/*
 * Shows a form for submitting an item with a name, a package or URL, points and seconds, plus an
 * optional banner ad. The button first runs validation, which checks each field in order and stops
 * at the first empty one. Once all four are filled, a progress dialog opens and the fields are
 * POSTed with the stored user id through the shared Volley queue to Constant.UPLOADAPP. The JSON
 * reply's "error" flag decides whether to open MainActivity. Its "message" is shown as a toast in
 * every parsed case.
 */
package com.zallerio.ytboost;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zallerio.ytboost.Util.Constant;
import com.zallerio.ytboost.loginregister.SharedPref;
import com.zallerio.ytboost.loginregister.VolleySingleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadVideoActivity extends AppCompatActivity {
    /**
     * The field named packagename is bound to the view with id url.
     */
    EditText name,packagename,points,secondes;
    Button btnAdd;
    LinearLayout adLayout;
    AdView adMob_banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_app);
        setTitle(R.string.upload_apps);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's navigation arrow just finishes this activity and returns to the previous
        // screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        name    = findViewById(R.id.name);
        packagename   = findViewById(R.id.url);
        points = findViewById(R.id.points);
        secondes = findViewById(R.id.secondes);
        btnAdd = findViewById(R.id.btnupload);

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation must pass before any request is made; nothing is sent while a field
                // is empty.
                validateAppData();
            }
        });

        adLayout = findViewById(R.id.adView);

        add_admob_banner(adLayout);
    }

    /**
     * A banner appears only when Constant.show_banner_ad is true and an active network exists.
     * getActiveNetworkInfo returns null with no connection, and then the container is set to GONE
     * so it takes no space.
     */
    void add_admob_banner(LinearLayout adLayout){
        if (Constant.show_banner_ad
                && ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null) {
            adMob_banner = new AdView(this);
            // SMART_BANNER spans the screen width and picks its height from the screen size.
            adMob_banner.setAdSize(AdSize.SMART_BANNER);
            AdRequest adRequest = new AdRequest.Builder().build();
            // The ad unit id has to be set before loadAd is called on the view.
            adMob_banner.setAdUnitId(Constant.banner_ad_id);
            AdRequest adRequest_banner = new AdRequest.Builder().build();
            adMob_banner.loadAd(adRequest_banner);
            adLayout.addView(adMob_banner);
            adMob_banner.loadAd(adRequest);
        } else {
            adLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fields are checked in order: name, package, points, then seconds. On the first empty one,
     * focus moves to it and the method returns without a message. TextUtils.isEmpty treats only
     * null or zero-length text as empty, so a field holding only spaces passes.
     */
    private void validateAppData() {
        final String reg_name   = name.getText().toString();
        final String reg_packagename   = packagename.getText().toString();
        // Points and seconds are not parsed as numbers here; the typed text is sent unchanged.
        final String reg_points  = points.getText().toString();
        final String reg_secondes  = secondes.getText().toString();

        if (TextUtils.isEmpty(reg_name)) {
            name.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(reg_packagename)) {
            packagename.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(reg_points)) {
            points.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(reg_secondes)) {
            secondes.requestFocus();
            return;
        }

        // The dialog is created here and handed to addApp so each callback path can dismiss it.
        final ProgressDialog pDialog = new ProgressDialog(UploadVideoActivity.this);
        pDialog.setMessage(getString(R.string.loading));
        pDialog.show();

        addApp(pDialog);
    }

    /**
     * Rereads the four fields; the values are final so the anonymous getParams override can
     * capture them.
     */
    private void addApp(final ProgressDialog pDialog) {
        final String reg_name   = name.getText().toString();
        final String reg_packagename   = packagename.getText().toString();
        final String reg_points  = points.getText().toString();
        final String reg_secondes  = secondes.getText().toString();

        // Volley runs the listeners on the main thread, so the toasts, dialog and startActivity
        // calls run on the UI thread.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constant.UPLOADAPP,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The server is expected to reply with a boolean "error" and a string
                            // "message". A missing key or non-JSON body throws JSONException and
                            // falls into the catch below.
                            if (!jsonObject.getBoolean("error")) {
                                Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();

                                // On success MainActivity is started on top of the stack; this
                                // activity is not finished here.
                                Intent intent = new Intent(UploadVideoActivity.this,MainActivity.class);
                                startActivity(intent);
                            }else{
                                Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            }
                            // Dismissed after either branch, so the dialog closes whether the
                            // server accepted the item or rejected it.
                            pDialog.dismiss();
                        } catch (JSONException e) {
                            // A malformed reply produces the same "Connection Error" toast as a
                            // network failure.
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Connection Error ", Toast.LENGTH_SHORT).show();
                            pDialog.dismiss();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(), "Connection Error ", Toast.LENGTH_SHORT).show();
                        error.printStackTrace();
                        pDialog.dismiss();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // The user id is stored as an int in SharedPref and converted to its decimal
                // string form for the form body.
                params.put("user_id",Integer.toString(SharedPref.getInstance(UploadVideoActivity.this).getUserID()));
                params.put("name",reg_name);
                params.put("packagename",reg_packagename);
                params.put("points",reg_points);
                params.put("secondes",reg_secondes);
                return params;
            }
        };
        // Only enqueues the request and returns at once; the listeners above handle the result
        // later.
        VolleySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }
}
