/*
 * Supplies a pager with seven news tabs. getCount and getPageTitle both read TAB_TITLES, and
 * getItem maps the same positions 0 to 6 onto a new fragment for each tab. The order of the titles
 * and the order of the switch cases must match, or labels land on the wrong screens.
 */
package com.sysania.app.view.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sysania.app.view.fragment.FavNewsFragment;
import com.sysania.app.view.fragment.HomeFragment;
import com.sysania.app.view.fragment.LatestNewsFragment;
import com.sysania.app.view.fragment.MostReadNewsFragment;
import com.sysania.app.view.fragment.OwnNewsFragment;
import com.sysania.app.view.fragment.PhotoFragment;
import com.sysania.app.view.fragment.TopNewsFragment;

public class ViewPagerAdapter extends FragmentPagerAdapter {


    /**
     * Index i is both the tab label and the position getItem switches on, so adding or moving a
     * title needs a matching case below.
     */
    private static final String[] TAB_TITLES = new String[] {"Home", "Top News", "Latest News","My News" ,"Most Read","Favourite","Photo",};


    public ViewPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
    }

    /**
     * Builds a new fragment on each call. Only position 0 gets arguments, through
     * HomeFragment.newInstance. A position with no case, such as 7, leaves fragment null, and null
     * is returned.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position){

            case 0:
                fragment = HomeFragment.newInstance(position);
                break;
            case 1:
                fragment = new TopNewsFragment();
                break;
            case 2:
                fragment = new LatestNewsFragment();
                break;
            case 3:
                fragment = new OwnNewsFragment();
                break;
            case 4:
                fragment = new MostReadNewsFragment();
                break;
            case 5:
                fragment = new FavNewsFragment();
                break;
            case 6:
                fragment = new PhotoFragment();
                break;

        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return TAB_TITLES[position];
    }

    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }


}
