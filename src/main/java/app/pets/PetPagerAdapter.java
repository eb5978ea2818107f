package app.pets;

import androidx.fragment.app.Fragment;

import b.m.a.i;
import b.m.a.p;

import java.util.List;

/**
 * Pages come from a fixed fragment list. The page count follows that list's size.
 */
public class PetPagerAdapter extends p {

    public List<Fragment> fragments;

    public PetPagerAdapter(i fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int c() {
        return fragments.size();
    }
}
