/*
 * Serves four pages, each a new WoDeYongGongFragment with its index in the "position" argument. A
 * page created after setScrollY was given a positive value also gets ARG_INITIAL_POSITION set to
 * 1.
 */
package com.dalsarel.huangdachui2.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.github.ksoichiro.android.observablescrollview.CacheFragmentStatePagerAdapter;
import com.dalsarel.huangdachui2.fragement.WoDeYongGongFragment;

public class WoDeYongGongAdapter extends CacheFragmentStatePagerAdapter {
    private int mScrollY;

    public void setScrollY(int scrollY) {
        mScrollY = scrollY;
    }

    public WoDeYongGongAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    protected Fragment createItem(int position) {
        Fragment f;
        Bundle args = new Bundle();
        f = new WoDeYongGongFragment();
        args.putInt("position", position);
        // Pages already created keep their arguments, so a later setScrollY only affects pages
        // made afterwards.
        if (0 < mScrollY) {
            args.putInt(WoDeYongGongFragment.ARG_INITIAL_POSITION, 1);
        }
        f.setArguments(args);
        return f;
    }

    @Override
    public int getCount() {
        return 4;
    }
}
