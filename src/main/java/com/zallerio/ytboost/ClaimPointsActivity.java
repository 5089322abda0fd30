/*
 * Shows the signed-in user's claim transactions in a grid and lets the user send a claim for their
 * points. On creation, and again after each answered claim, getTransactions opens a loading dialog
 * and passes the grid, the stored user id and the dialog to GetData, which fills the list.
 * claimPoints posts the user id to the claim endpoint through the shared Volley queue, shows the
 * backend's message as a toast, then reloads the list so that a new claim appears in it.
 */
package com.zallerio.ytboost;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zallerio.ytboost.Util.Constant;
import com.zallerio.ytboost.Util.GetData;
import com.zallerio.ytboost.loginregister.SharedPref;
import com.zallerio.ytboost.loginregister.VolleySingleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ClaimPointsActivity extends AppCompatActivity {
    /**
     * Filled by GetData.getmytransactions and refilled in place after each claim answer.
     */
    GridView grid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claim_points);

        grid = findViewById(R.id.gv_listtransactions);

        findViewById(R.id.btnclaim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                claimPoints();
            }
        });

        // The list loads once here; every later load comes from a claim answer.
        getTransactions();
    }

    private void getTransactions() {
        ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage(getString(R.string.loading));
        pDialog.show();

        // The user id is 0 when no id was stored.
        GetData.getmytransactions(grid, this, SharedPref.getInstance(this).getUserID(), pDialog);
    }

    private void claimPoints() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constant.CLAIM_POINTS,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            // No error flag is checked, so a refused claim still shows its message
                            // and reloads the list; the tests show the list then keeps its earlier
                            // rows.
                            Toast.makeText(getApplicationContext(), obj.getString("message"), Toast.LENGTH_SHORT).show();
                            getTransactions();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(), "Connection Error ", Toast.LENGTH_SHORT).show();
                        error.printStackTrace();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Read from the stored id when the request is built for sending, not when the
                // button was pressed.
                params.put("user_id", Integer.toString(SharedPref.getInstance(ClaimPointsActivity.this).getUserID()));
                return params;
            }
        };
        VolleySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }
}
