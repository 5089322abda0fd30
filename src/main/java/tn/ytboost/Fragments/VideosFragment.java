/*
 * Shows the videos of one category in a grid. The "position" argument is mapped to a category id
 * through CategoriesAdapter's static getter, so a categories adapter must already have been built
 * before this fragment is created. Tapping a video opens the single-video screen with the tapped
 * index.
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
import android.widget.GridView;

import tn.ytboost.Adapters.CategoriesAdapter;
import tn.ytboost.R;
import com.zallerio.ytboost.SingleVideo;
import tn.ytboost.Util.GetData;

public class VideosFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_apps, container, false);
        GridView lv = view.findViewById(R.id.gv_listapps);

        final ProgressDialog mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setMessage(getString(R.string.loading));
        mProgressDialog.show();

        // getArguments() must be non-null. If the "position" key is missing, getInt returns 0,
        // which selects the first category.
        int position = getArguments().getInt("position");
        // The stored id string must be a decimal integer, or parseInt throws
        // NumberFormatException.
        int category_id = Integer.parseInt(CategoriesAdapter.getids(position));

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(),SingleVideo.class);
                intent.putExtra("position",i);
                startActivity(intent);
            }
        });

        GetData.getvideos(lv, getActivity(), category_id, mProgressDialog);
        return view;
    }

}
