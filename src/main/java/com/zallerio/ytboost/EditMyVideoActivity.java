/*
 * Edits one of the user's videos, picked from the My Videos list. The row index arrives as the
 * "myapppos" extra and reads the row's name, url, points and id from MyVideosAdapter's static
 * accessors. That adapter must still hold the same list when this screen opens and when the update
 * is sent. validateAppData stops at the first empty field and focuses it. Otherwise it shows a
 * loading dialog, and updateApp posts the fields to the update endpoint. The screen closes only
 * when the answer's error flag is false.
 */
package com.zallerio.ytboost;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zallerio.ytboost.Adapters.MyVideosAdapter;
import com.zallerio.ytboost.Util.Constant;
import com.zallerio.ytboost.loginregister.SharedPref;
import com.zallerio.ytboost.loginregister.VolleySingleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EditMyVideoActivity extends AppCompatActivity {
    /**
     * packagename is bound to the layout's url field, and its text is sent as "packagename".
     */
    EditText name, packagename, points;
    Button btnUpdate;
    /**
     * Row index in MyVideosAdapter; 0 when the extra is missing.
     */
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_app);

        position = getIntent().getIntExtra("myapppos", 0);

        name = findViewById(R.id.name);
        packagename = findViewById(R.id.url);
        points = findViewById(R.id.points);
        btnUpdate = findViewById(R.id.btnupdate);

        // The name is parsed as HTML before display, so the box holds the rendered text, and that
        // text is what gets sent back.
        name.setText(Html.fromHtml(MyVideosAdapter.getnames(position)));
        packagename.setText(MyVideosAdapter.geturls(position));
        points.setText(MyVideosAdapter.getpoints(position));

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validateAppData();
            }
        });
    }

    private void validateAppData() {
        // The three values are final so that getParams in updateApp can read them when the request
        // goes out.
        final String reg_name = name.getText().toString();
        final String reg_packagename = packagename.getText().toString();
        final String reg_points = points.getText().toString();

        // Checks run in the order name, url, points. Only the first empty field gets focus, and
        // nothing is sent. Whitespace counts as filled, because TextUtils.isEmpty only checks
        // length.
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

        // Hidden again on every path in updateApp: on success, on refusal, on a parse failure and
        // on a connection error.
        final ProgressDialog pDialog = new ProgressDialog(EditMyVideoActivity.this);
        pDialog.setMessage(getString(R.string.loading));
        pDialog.show();

        updateApp(pDialog, reg_name, reg_packagename, reg_points);
    }

    private void updateApp(final ProgressDialog pDialog, final String reg_name, final String reg_packagename, final String reg_points) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constant.UPDATEAPP,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            // Hidden before the flag check, so the dialog also goes away on a
                            // refusal, while the screen stays open for another try.
                            pDialog.hide();
                            // getBoolean throws if "error" is absent. Control then goes to the
                            // catch with the toast shown and the screen left open.
                            if (!jsonObject.getBoolean("error")) {
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            pDialog.hide();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(), "Connection Error ", Toast.LENGTH_SHORT).show();
                        error.printStackTrace();
                        pDialog.hide();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // The id is looked up by position when the request is sent, so it names whatever
                // row the adapter holds at that index then.
                params.put("id", MyVideosAdapter.getids(position));
                params.put("user_id", Integer.toString(SharedPref.getInstance(EditMyVideoActivity.this).getUserID()));
                params.put("name", reg_name);
                params.put("packagename", reg_packagename);
                params.put("points", reg_points);
                return params;
            }
        };
        VolleySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }
}
