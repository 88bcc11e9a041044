/*
 * Routes taps on the score main page by view id. The total row opens the total score list and the
 * chart row opens the score chart. The know button updates a stored preference and hides the tip
 * layout.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;

final class ScoreMainClickListener implements View.OnClickListener
{
	final ScoreMainActivity activity;

	ScoreMainClickListener(ScoreMainActivity activity)
	{
		this.activity = activity;
	}

	@Override	
	public final void onClick(View view)
	{
		switch (view.getId()) {
			case R.id.ll_total:
			{
				Intent intent = new Intent(activity, TotalScoreListActivity.class);
				intent.putExtra("cid", activity.courseId);
				intent.putExtra("number", activity.examNumber);
				activity.startActivity(intent);
				break;
			}

			case R.id.ll_chart:
			{
				Intent intent = new Intent(activity, ScoreChartActivity.class);
				intent.putExtra("cid", activity.courseId);
				activity.startActivity(intent);
				break;
			}

			case R.id.iv_know:
			{
				// The preference is updated before the tip layout is hidden on screen.
				PreferenceStore.getInstance().unmaskScoreMain();
				activity.tipLayout.setVisibility(View.GONE);
				break;
			}

			// Other ids are ignored, so this listener can be set on views it does not handle
			// without effect.
			default:
				break;
		}
	}
}
