// Stand-in for QMUI's arch QMUIFragment (not served by Maven Central): a Fragment hosted by QMUIFragmentActivity.
package com.qmuiteam.qmui.arch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class QMUIFragment extends Fragment {
    /** Builds this fragment's view. */
    public abstract View u();

    /** Called once the view from u() is created. */
    public void w(View rootView) {
    }

    /** Back press; pops this fragment by default. */
    public void t() {
        v();
    }

    /** Pops this fragment; the last one finishes the activity. */
    public void v() {
        if (getActivity() instanceof QMUIFragmentActivity) {
            ((QMUIFragmentActivity) getActivity()).popFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return u();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        w(view);
    }
}
