// Stand-in for QMUI's arch QMUIFragment (not served by Maven Central): a Fragment hosted by QMUIFragmentActivity.
package com.qmuiteam.qmui.arch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class QMUIFragment extends Fragment {
    /** Builds this fragment's view. */
    protected abstract View onCreateView();

    /** Called once the view from onCreateView() is created. */
    protected void onViewCreated(View rootView) {
    }

    /** Back press; pops this fragment by default. */
    protected void onBackPressed() {
        popBackStack();
    }

    /** Pops this fragment; the last one finishes the activity. */
    protected void popBackStack() {
        if (getActivity() instanceof QMUIFragmentActivity) {
            ((QMUIFragmentActivity) getActivity()).popFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }
}
