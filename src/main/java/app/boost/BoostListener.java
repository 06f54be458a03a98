/*
 * Callback contract through which a view receives per-process scan progress and a final
 * boost-completed signal.
 */
package app.boost;

import com.jaredrummler.android.processes.models.RunningAppProcessInfo;

import com.bf.bdfeeds.BaseView;

public interface BoostListener extends BaseView {
    void onScan(float progress, int index, RunningAppProcessInfo process, int totalCount);
    void onBoostCompleted();
}
