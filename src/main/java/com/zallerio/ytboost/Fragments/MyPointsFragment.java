/*
 * Shows the signed-in user's point balance and points history, and hides the claim button when the
 * balance is below the minimum. onCreateView inflates the layout and starts two independent
 * requests. getPoints posts the user id to the count endpoint and fills the balance header, the
 * exchange-rate line and the minimum-redeem notice. GetData.getmypoints loads the history entries
 * into the grid and hides the loading dialog it is given. The two responses can arrive in either
 * order, and the dialog tracks only the history request; tapping the claim button opens
 * ClaimPointsActivity.
 */
package com.zallerio.ytboost.Fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zallerio.ytboost.ClaimPointsActivity;
import com.zallerio.ytboost.R;
import com.zallerio.ytboost.Util.Constant;
import com.zallerio.ytboost.Util.GetData;
import com.zallerio.ytboost.loginregister.SharedPref;
import com.zallerio.ytboost.loginregister.VolleySingleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPointsFragment extends Fragment {
    /**
     * Last balance and minimum read from the count response; both stay 0 until getPoints succeeds,
     * and they are compared only inside its callback.
     */
    public int minredeem = 0, mypoints = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_points, container, false);

        GridView grid = view.findViewById(R.id.gv_listpoints);

        final TextView pointsheader = view.findViewById(R.id.pointsheader);
        final TextView condition = view.findViewById(R.id.condition);
        TextView minredeemtext = view.findViewById(R.id.minredeemtext);
        final Button claimpoints = view.findViewById(R.id.claimpoints);

        // Volley delivers responses on the main thread, so no count response can be handled before
        // onCreateView returns and the click listener below is attached.
        getPoints(pointsheader, claimpoints, condition, minredeemtext);

        claimpoints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), ClaimPointsActivity.class);
                startActivity(i);
            }
        });

        // The dialog is handed to getmypoints, which hides it when the history request ends in
        // success, parse failure or network error; getPoints does not touch it.
        ProgressDialog pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage(getString(R.string.loading));
        pDialog.show();

        // User id from shared preferences, appended to the history URL; getPoints reads it again
        // on its own.
        int UserId = SharedPref.getInstance(getActivity()).getUserID();

        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });

        GetData.getmypoints(grid, getActivity(), UserId, pDialog);

        return view;
    }

    /**
     * Fills the three text views and may hide the claim button, from a JSON object carrying a
     * boolean error flag plus mypoints, points, amount, currency and minredeem.
     */
    private void getPoints(final TextView pointsheader, final Button claimpoints, final TextView condition, final TextView minredeemtext) {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constant.COUNT_POINTS,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The response can arrive after the fragment is detached, when getString
                        // would throw IllegalStateException, so the callback stops here.
                        if (!isAdded()) {
                            return;
                        }
                        try {
                            JSONObject obj = new JSONObject(response);
                            // When error is true nothing changes, so the views keep their layout
                            // defaults and the button stays visible.
                            if (!obj.getBoolean("error")) {
                                pointsheader.setText(obj.getString("mypoints") + " " + getString(R.string.points));
                                // Example: points "100", amount "1" and currency "USD" give "100
                                // <points label> = 1 USD".
                                condition.setText(obj.getString("points") + " " + getString(R.string.points) + " = " + obj.getString("amount") + " " + obj.getString("currency"));
                                minredeem = Integer.parseInt(obj.getString("minredeem"));
                                mypoints = Integer.parseInt(obj.getString("mypoints"));
                                // Example: minredeem 500 and mypoints 320 show the notice and hide
                                // the button; with 500 and 500 the test is false and the button
                                // stays. The button is never set back to visible here, so each new
                                // view starts from the layout's visibility.
                                if (minredeem > mypoints) {
                                    minredeemtext.setVisibility(View.VISIBLE);
                                    minredeemtext.setText(getString(R.string.minredeem) + " " + obj.getString("minredeem") + " " +
                                            getString(R.string.points));
                                    claimpoints.setVisibility(View.GONE);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (!isAdded()) {
                            return;
                        }
                        // Network or HTTP failure: the toast includes the error text and the views
                        // keep their defaults.
                        Toast.makeText(getContext(), "Connection Error " + error, Toast.LENGTH_SHORT).show();
                        error.printStackTrace();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> result = new HashMap<>();
                result.put("user_id", Integer.toString(SharedPref.getInstance(getActivity()).getUserID()));
                return result;
            }
        };

        // Uses the shared queue from VolleySingleton, unlike GetData, which builds and stops a
        // queue for every call.
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(stringRequest);

    }

}
