/*
 * Home screen: a grid of categories from the backend, with fragments for a category's videos, the
 * user's videos and the user's points shown over it. showFragment hides the grid and puts the
 * fragment into the container on the back stack. A back-stack listener shows the grid again once
 * the stack is empty. On creation the activity also fetches the banner settings into static fields
 * of Constant, which other screens read later.
 */
package com.zallerio.ytboost;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zallerio.ytboost.Fragments.MyPointsFragment;
import com.zallerio.ytboost.Fragments.MyVideosFragment;
import com.zallerio.ytboost.Fragments.VideosFragment;
import com.zallerio.ytboost.Util.Constant;
import com.zallerio.ytboost.Util.GetData;
import com.zallerio.ytboost.loginregister.VolleySingleton;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    GridView grid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        grid = findViewById(R.id.gv_categories);
        // The tapped grid position is the only argument the videos fragment receives.
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle args = new Bundle();
                args.putInt("position", position);
                Fragment fragment = new VideosFragment();
                fragment.setArguments(args);
                showFragment(fragment);
            }
        });

        // Only an empty stack brings the grid back. For example, going from a category to My
        // Videos makes two entries, and one back press leaves the grid hidden.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    grid.setVisibility(View.VISIBLE);
                }
            }
        });

        ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage(getString(R.string.loading));
        pDialog.show();

        // GetData fills the grid and is handed the dialog. StartTest expects the dialog closed
        // when the backend does not answer.
        GetData.getCategories(grid, this, pDialog);
        // Sent alongside the category load; neither request waits on the other.
        getAds();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each pick pushes a new fragment instance, so picking My Videos twice stacks two entries,
        // and back must be pressed twice.
        switch (item.getItemId()) {
            case R.id.my_videos:
                showFragment(new MyVideosFragment());
                return true;
            case R.id.my_points:
                showFragment(new MyPointsFragment());
                return true;
            case R.id.upload:
                startActivity(new Intent(this, UploadVideoActivity.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showFragment(Fragment fragment) {
        // Stays hidden as long as any fragment is on the back stack; only the listener above shows
        // it again.
        grid.setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }

    private void getAds() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Constant.GET_ADS,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            // Read as a string and parsed: only "true", in any letter case, gives
                            // true, and "1" or "yes" give false. Both fields keep their earlier
                            // values until this answer arrives, which UploadTest waits for.
                            Constant.show_banner_ad = Boolean.valueOf(obj.getString("show_banner_ad"));
                            Constant.banner_ad_id = obj.getString("banner_ad_id");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed fetch leaves both Constant fields as they were.
                        error.printStackTrace();
                    }
                });

        VolleySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }
}
