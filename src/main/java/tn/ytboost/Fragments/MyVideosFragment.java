/*
 * Shows the signed-in user's videos in a grid that GetData fills, with a loading dialog raised
 * first. Tapping a video opens the edit screen and passes along which grid item was tapped.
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

import com.zallerio.ytboost.EditMyVideoActivity;
import tn.ytboost.R;
import tn.ytboost.Util.GetData;
import com.zallerio.ytboost.loginregister.SharedPref;

public class MyVideosFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_my_apps, container, false);
        GridView lv = view.findViewById(R.id.gv_listapps);

        final ProgressDialog mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setMessage(getString(R.string.loading));
        mProgressDialog.show();

        // The id from the stored login is handed to GetData together with the grid and the dialog.
        int user_id = SharedPref.getInstance(getActivity()).getUserID();

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(),EditMyVideoActivity.class);
                // Only the tapped grid index is sent under "myapppos", not a video id.
                intent.putExtra("myapppos",i);
                startActivity(intent);
            }
        });

        GetData.getmyapps(lv, getActivity(), user_id, mProgressDialog);
        return view;
    }

}
