/*
 * Hosts five tab fragments in fl_content. TAGS and TABS are kept in the same order, so one index
 * names both a tab's fragment tag and its radio button. A tab index arrives from the tab extra at
 * creation, from onNewIntent when start reuses this activity, or from the radio group's listener.
 * Each of these paths ends in initFragment, which hides the other visible tabs, adds or shows the
 * chosen one and remembers it in current. isForeground follows onResume and onPause.
 */
package com.victor.victorparents;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.common.Constants;
import com.victor.victorparents.fragment.DefendFragment;
import com.victor.victorparents.fragment.NMineFragment;
import com.victor.victorparents.fragment.NewActionFragment;
import com.victor.victorparents.fragment.NewHomeFragment;
import com.victor.victorparents.fragment.WisdomFragment;

/**
 * The tab host: home, act, defend, wisdom and mine, in that order.
 */
public class MainActivity extends BaseActivity {
    /**
     * True while this screen is in front (push messages are read only then).
     */
    public static boolean isForeground = false;

    /**
     * Fragment tags, indexed like TABS and like the cases of newFragment.
     */
    private static final String[] TAGS = {Constants.HOME_TAG, Constants.ACT_TAG, Constants.DEFEND_TAG, Constants.WISEDOM_TAG, Constants.MINE_TAG};
    private static final int[] TABS = {R.id.rb_home, R.id.rb_act, R.id.rb_defend, R.id.rb_wisdom, R.id.rb_mine};

    private RadioGroup rg_tab;
    /**
     * Index of the tab shown. It starts at -1 so that the first initFragment call never hits the
     * same-tab return.
     */
    private int current = -1;

    public static void start(Context context, int tab) {
        start(context, tab, 0);
    }

    /**
     * @param sub the tab's own page; kept in the intent as "sub", no tab reads it yet
     */
    public static void start(Context context, int tab, int sub) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("tab", tab);
        intent.putExtra("sub", sub);
        // CLEAR_TOP together with SINGLE_TOP clears any activities above an existing MainActivity
        // and delivers the intent to its onNewIntent instead of creating a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        rg_tab = findViewById(R.id.rg_tab);
        rg_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked radio id back to its index; an id not in TABS changes nothing.
                for (int i = 0; i < TABS.length; i++) {
                    if (TABS[i] == checkedId) {
                        initFragment(i);
                    }
                }
            }
        });
        initFragment(getIntent().getIntExtra("tab", 0));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls see the latest tab and sub
        // extras.
        setIntent(intent);
        initFragment(intent.getIntExtra("tab", 0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }

    /**
     * Shows tab index (0 home ... 4 mine), creating its fragment the first time.
     */
    public void initFragment(int index) {
        // An out-of-range index, such as 7 or -1, falls back to the home tab at 0.
        if (index < 0 || index >= TAGS.length) {
            index = 0;
        }
        if (index == current) {
            return;
        }
        // Set before check(), whose listener comes back here for the same tab.
        current = index;
        rg_tab.check(TABS[index]);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (String tag : TAGS) {
            Fragment f = fm.findFragmentByTag(tag);
            // Only other fragments that are still visible get hidden, so the chosen fragment is
            // never hidden and shown in the same transaction.
            if (f != null && !f.isHidden() && !tag.equals(TAGS[index])) {
                ft.hide(f);
            }
        }
        Fragment f = fm.findFragmentByTag(TAGS[index]);
        if (f == null) {
            ft.add(R.id.fl_content, newFragment(index), TAGS[index]);
        } else {
            ft.show(f);
        }
        // commitAllowingStateLoss lets the switch go through even after the activity's state has
        // been saved, as can happen in onNewIntent. The cost is that the switch may be lost if the
        // activity is later restored.
        ft.commitAllowingStateLoss();
    }

    private static Fragment newFragment(int index) {
        switch (index) {
            case 1:
                return NewActionFragment.newInstance();
            case 2:
                return DefendFragment.newInstance();
            case 3:
                return WisdomFragment.newInstance();
            case 4:
                return NMineFragment.newInstance();
            // Index 0 gives the home fragment.
            default:
                return NewHomeFragment.newInstance();
        }
    }
}
