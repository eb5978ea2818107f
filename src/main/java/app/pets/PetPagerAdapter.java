/*
 * Shows a caller-supplied list of fragments as pages, one per entry in list order. The list is
 * held by reference, so later changes to it show up in the counts and pages the pager reports.
 */
package app.pets;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class PetPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;

    public PetPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
