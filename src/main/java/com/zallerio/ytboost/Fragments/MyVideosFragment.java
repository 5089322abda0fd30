/*
 * Lists the signed-in user's own uploads in a grid: GetData.getmyapps fetches them by user id,
 * fills the grid and hides the loading dialog shown here.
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
import android.widget.GridView;

import com.zallerio.ytboost.EditMyVideoActivity;
import com.zallerio.ytboost.R;
import com.zallerio.ytboost.Util.GetData;
import com.zallerio.ytboost.loginregister.SharedPref;

public class MyVideosFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_apps, container, false);

        GridView grid = view.findViewById(R.id.gv_listapps);

        ProgressDialog pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage(getString(R.string.loading));
        pDialog.show();

        int UserId = SharedPref.getInstance(getActivity()).getUserID();

        // Only the tapped grid index travels, as the extra myapppos; no id or other item data is
        // put in the intent.
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), EditMyVideoActivity.class);
                intent.putExtra("myapppos", i);
                startActivity(intent);
            }
        });

        // The dialog shown above stays up until this request succeeds, fails to parse or fails on
        // the network.
        GetData.getmyapps(grid, getActivity(), UserId, pDialog);

        return view;
    }
}
