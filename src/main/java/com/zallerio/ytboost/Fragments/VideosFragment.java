/*
 * Shows the videos of one category in a grid. The caller's arguments carry a category position,
 * which CategoriesAdapter.getids maps to an id string. The parsed id selects the list that
 * GetData.getvideos loads, and tapping a video opens SingleVideo.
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

import com.zallerio.ytboost.Adapters.CategoriesAdapter;
import com.zallerio.ytboost.R;
import com.zallerio.ytboost.SingleVideo;
import com.zallerio.ytboost.Util.GetData;

public class VideosFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apps, container, false);

        GridView grid = view.findViewById(R.id.gv_listapps);

        ProgressDialog pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage(getString(R.string.loading));
        pDialog.show();

        // Requires an arguments bundle, and the id string at that position must parse as an int or
        // parseInt throws NumberFormatException.
        int position = getArguments().getInt("position");
        int category_id = Integer.parseInt(CategoriesAdapter.getids(position));

        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), SingleVideo.class);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });

        GetData.getvideos(grid, getActivity(), category_id, pDialog);

        return view;
    }
}
