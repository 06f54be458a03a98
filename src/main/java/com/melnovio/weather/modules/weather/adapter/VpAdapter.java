/*
 * Pages a list of fragments. setData detaches the old fragments from the manager before swapping
 * in the new list. getItemPosition reports every page as changed, so the pager rebuilds all of
 * them.
 */
package com.melnovio.weather.modules.weather.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class VpAdapter extends FragmentPagerAdapter {

	private List<Fragment> fragments;
	private FragmentManager fm;

	public VpAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
		super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		this.fragments = fragments;
		this.fm = fm;
	}

	@Override
	public int getCount() {
		return fragments == null ? 0 : fragments.size();
	}

	@NonNull
	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	public void setData(List<Fragment> data) {
		if (fragments != null) {
			FragmentTransaction transaction = fm.beginTransaction();
			for (int i = 0; i < fragments.size(); i++) {
				transaction.remove(fragments.get(i));
			}
			// executePendingTransactions runs the removal right away, so the old fragments are
			// gone before the new list is used.
			transaction.commit();
			fm.executePendingTransactions();
		}
		this.fragments = data;
	}

	@Override
	public int getItemPosition(@NonNull Object object) {
		return POSITION_NONE;
	}
}
