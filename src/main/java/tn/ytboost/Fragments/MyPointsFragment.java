/*
 * Shows the user's point balance, the conversion rate and a history grid. onCreateView starts two
 * independent loads that can finish in any order. One is a POST in getPoints that fills the
 * header, the rate text and the minimum-redeem state. The other is a GetData call that fills the
 * grid and receives the progress dialog. The claim button opens a separate screen and is hidden
 * when the balance is below the minimum.
 */
package tn.ytboost.Fragments;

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

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.zallerio.ytboost.ClaimPointsActivity;
import tn.ytboost.R;
import tn.ytboost.Util.GetData;
import com.zallerio.ytboost.loginregister.SharedPref;
import com.zallerio.ytboost.loginregister.VolleySingleton;

public class MyPointsFragment extends Fragment {

    /**
     * Both fields are set only from a successful points response, parsed from strings. They stay 0
     * until it arrives or if it fails.
     */
    public int minredeem=0;
    public int mypoints=0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_my_points, container, false);
        GridView lv = view.findViewById(R.id.gv_listpoints);
        TextView pointsview = view.findViewById(R.id.pointsheader);
        TextView condition = view.findViewById(R.id.condition);
        TextView minredeemview = view.findViewById(R.id.minredeemtext);
        Button claimpoints = view.findViewById(R.id.claimpoints);

        // The request is asynchronous, so the claim button stays clickable until the response
        // hides it.
        getPoints(pointsview, claimpoints, condition, minredeemview);

        claimpoints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(),ClaimPointsActivity.class);
                startActivity(i);
            }
        });

        // The dialog covers only the grid load; the header request in getPoints does not touch it.
        final ProgressDialog mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setMessage(getString(R.string.loading));
        mProgressDialog.show();

        // The user id comes from stored login state; getParams reads the same id again for the
        // POST body.
        int user_id = SharedPref.getInstance(getActivity()).getUserID();

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });

        GetData.getmypoints(lv, getActivity(), user_id, mProgressDialog);
        return view;
    }

    /**
     * The views to update are passed in so the response callback can fill them. The request is
     * queued on the shared Volley queue, which delivers both callbacks on the main thread.
     */
    private void getPoints(final TextView pointsview, final Button claim, final TextView condition, final TextView minredeemview) {

        String url = "https://api.pointsapp.example/android//get_data.php?countpoints";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The screen may be gone by now; its views need it attached.
                        if (!isAdded()) {
                            return;
                        }
                        try {

                            //converting response to json object
                            JSONObject obj = new JSONObject(response);

                            // The views change only when "error" is false. A true flag leaves the
                            // layout values as they are, and a missing key throws JSONException,
                            // which is only logged.
                            if (!obj.getBoolean("error")) {

                                pointsview.setText(obj.getString("mypoints")+" "+getString(R.string.points));
                                condition.setText(obj.getString("points")+" "+getString(R.string.points)+" = "+obj.getString("amount")+" "+obj.getString("currency"));
                                // Both values arrive as strings and are parsed to int for the
                                // comparison below.
                                minredeem = Integer.parseInt(obj.getString("minredeem"));
                                mypoints = Integer.parseInt(obj.getString("mypoints"));

                                // With minredeem 500 and mypoints 320, the notice shows the
                                // minimum label, 500 and the points label, and the claim button is
                                // removed. At exactly 500 points or more nothing changes, so equal
                                // balances can claim.
                                if(minredeem>mypoints)
                                {
                                    minredeemview.setVisibility(View.VISIBLE);
                                    minredeemview.setText(getString(R.string.minredeem)+" "+obj.getString("minredeem")+" "+getString(R.string.points));
                                    claim.setVisibility(View.GONE);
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
                        // A failed request shows the Volley error text in a short toast while the
                        // screen is still shown, and the views keep their layout values.
                        if (!isAdded()) {
                            return;
                        }
                        Toast.makeText(getContext(), "Connection Error "+error, Toast.LENGTH_SHORT).show();
                        error.printStackTrace();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // The id is read from SharedPref when Volley builds the body, so the request sends
                // the id stored at that moment.
                params.put("user_id", Integer.toString(SharedPref.getInstance(getActivity()).getUserID()));
                return params;
            }

        };

        // The request is queued without a tag, so nothing here cancels it when the view goes away.
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(stringRequest);
    }
}
