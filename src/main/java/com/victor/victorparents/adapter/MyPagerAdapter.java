/*
 * Feeds a ViewPager a fixed list of fragments through FragmentPagerAdapter, titling each tab from
 * a parallel list of integers turned into text. The page count follows the fragment list, so the
 * title list must be at least as long.
 */
package com.victor.victorparents.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.victor.victorparents.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {
    List<Integer> list;
    List<BaseFragment> fragments = new ArrayList<BaseFragment>();

    public MyPagerAdapter(FragmentManager fm, List<Integer> list, List<BaseFragment> fragments) {
        super(fm);
        this.list = list;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).toString();
    }

    @Override
    public int getCount() {
        // A null fragment list gives zero pages instead of throwing.
        return fragments != null ? fragments.size() : 0;
    }

}
