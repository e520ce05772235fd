/*
 * Hosts one NewActionFragment: the activity sets its layout, binds views and puts a new fragment
 * into the fragment_holder container.
 */
package com.victor.victorparents.aciton.ActionActivity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.fragment.NewActionFragment;

public class ActionActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_action);
        ButterKnife.bind(this);
        FragmentManager manager = getSupportFragmentManager();
        NewActionFragment fragment = NewActionFragment.newInstance();
        // replace removes whatever the holder already contains. After recreation it also swaps out
        // the fragment the manager restored for a new one.
        manager.beginTransaction().replace(R.id.fragment_holder, fragment).commit();
    }
}
