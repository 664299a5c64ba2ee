// Stand-in for QMUI's arch QMUIFragmentActivity (not served by Maven Central): hosts QMUIFragments in a container with a back stack.
package com.qmuiteam.qmui.arch;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class QMUIFragmentActivity extends AppCompatActivity {
    /** Fixed so fragments restored after recreation find their container again. */
    public static final int CONTAINER_ID = 0x00ff0001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER_ID);
        setContentView(container);
    }

    /** Starts a fragment: the first replaces the container, later ones go on the back stack. */
    public void startFragment(QMUIFragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction().replace(CONTAINER_ID, fragment);
        if (manager.findFragmentById(CONTAINER_ID) != null) {
            transaction.addToBackStack(fragment.getClass().getName());
        }
        transaction.commit();
    }

    void popFragment() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment top = getSupportFragmentManager().findFragmentById(CONTAINER_ID);
        if (top instanceof QMUIFragment) {
            ((QMUIFragment) top).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
