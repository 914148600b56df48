/*
 * Measures how often touch samples arrive while a finger moves over the fragment's sampling area,
 * and writes the results back into the fragment. A press tints the area and, when tracking is on,
 * centres a marker on the finger. Each move sample advances a counter, and every 60 samples the
 * elapsed time becomes a rate that sets the average and can raise the maximum. Lifting the finger
 * restores the tint, resets the counter and picks a toolbar icon by comparing the maximum with the
 * saved one.
 */
package app.display.handlers;

import android.content.res.ColorStateList;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import com.privinix.tools.display.R;
import com.privinix.tools.display.activity.ui.tool.TouchSamplingRateFragment;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.color.MaterialColors;
import util.BundleHelper;
import com.google.android.material.elevation.ElevationOverlayProvider;

public final class TouchSamplingListener implements View.OnTouchListener {
	/**
	 * Counts samples in the current window. At 0 the next sample opens a window; -1 is set just
	 * before the increment that closes one.
	 */
	public int sampleCount;
	public final TouchSamplingRateFragment fragment;
	/**
	 * Holds the event time, in milliseconds, of the sample that opened the current window.
	 */
	public long lastEventTime;

	public TouchSamplingListener(TouchSamplingRateFragment fragment) {
		this.fragment = fragment;
		this.sampleCount = 0;
	}

	/**
	 * Returns true for every action so the view keeps receiving the rest of the gesture.
	 */
	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		TouchSamplingRateFragment current;
		int action = motionEvent.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			android.support.v4.media.session.a_2.U(this.fragment.samplingArea);
			current = this.fragment;
			if (current.trackingEnabled) {
				current.maxRateText.setVisibility(View.VISIBLE);
				// The offset of half the marker's size centres the marker on the touch point.
				this.fragment.maxRateText.setX(motionEvent.getX() - this.fragment.maxRateText.getWidth() / 2.0f);
				this.fragment.maxRateText.setY(motionEvent.getY() - this.fragment.maxRateText.getHeight() / 2.0f);
			}
			View area = this.fragment.samplingArea;
			AppCompatActivity activity = current.requireActivity();
			// Composites the elevation overlay for elevation 64 onto a theme colour, which is 0 if
			// it cannot be resolved.
			int tintColor = new ElevationOverlayProvider(activity).compositeOverlayIfNeeded(MaterialColors.getColor(activity, 2130968881, 0), 64.0f);
			area.setBackgroundTintList(ColorStateList.valueOf(tintColor));
		} else if (action == MotionEvent.ACTION_UP) {
			current = this.fragment;
			if (current.trackingEnabled) {
				current.maxRateText.setVisibility(View.GONE);
			}
			android.support.v4.media.session.a_2.U(this.fragment.samplingArea);
			View area = this.fragment.samplingArea;
			AppCompatActivity activity = this.fragment.requireActivity();
			area.setBackgroundTintList(ColorStateList.valueOf(BundleHelper.resolveColor(activity, 3)));
			// Because the counter is reset here, a new press never completes a window started by
			// an earlier gesture.
			this.sampleCount = 0;
			// The icon is left alone until some rate has been measured. The saved maximum reads -1
			// when none is stored, so any measured maximum differs from it and selects the first
			// icon.
			if (this.fragment.maxTouchSamplingRate != 0) {
				if (PreferenceManager.getDefaultSharedPreferences(this.fragment.requireActivity()).getInt("MAX_TOUCH_SAMPLING_RATE_KEY", -1) != this.fragment.maxTouchSamplingRate) {
					TouchSamplingRateFragment owner = this.fragment;
					owner.toolbar.setNavigationIcon(2131231014);
				} else {
					TouchSamplingRateFragment owner = this.fragment;
					owner.toolbar.setNavigationIcon(2131230961);
				}
			}
		} else if (action == MotionEvent.ACTION_MOVE) {
			// A move event can batch several samples, so each historical sample is counted and
			// timed separately.
			int historySize = motionEvent.getHistorySize();
			if (historySize > 0) {
				for (int index = 0; index < historySize; index++) {
					if (this.fragment.trackingEnabled) {
						this.fragment.maxRateText.setX(motionEvent.getHistoricalX(index) - this.fragment.maxRateText.getWidth() / 2.0f);
						this.fragment.maxRateText.setY(motionEvent.getHistoricalY(index) - this.fragment.maxRateText.getHeight() / 2.0f);
					}
					// The sample at count 0 opens a window and the one at 60 closes it 60
					// intervals later. If those intervals took 250 ms, the rate is 1000 / 250 * 60
					// = 240 before rounding. The count is set to -1 so the increment returns it to
					// 0 and the next sample opens a new window.
					if (this.sampleCount == 0) {
						this.lastEventTime = motionEvent.getHistoricalEventTime(index);
					} else if (this.sampleCount == 60) {
						// 每累计60个采样点，按耗时换算一次每秒采样数
						long historicalEventTime = motionEvent.getHistoricalEventTime(index);
						this.sampleCount = -1;
						TouchSamplingRateFragment measured = this.fragment;
						measured.avgTouchSamplingRate = TouchSamplingRateFragment.roundToRefreshRate(measured, (1000.0 / ((double) (historicalEventTime - this.lastEventTime))) * 60.0);
						TouchSamplingRateFragment updated = this.fragment;
						if (updated.avgTouchSamplingRate > updated.maxTouchSamplingRate) {
							updated.maxTouchSamplingRate = updated.avgTouchSamplingRate;
						}
						updated.avgRateText.setText(String.format(updated.getString(R.string.sampling_rate), updated.avgTouchSamplingRate));
					}
					this.sampleCount++;
				}
			} else {
				// Without history, the event's own position and time go through the same
				// windowing.
				if (this.fragment.trackingEnabled) {
					this.fragment.maxRateText.setX(motionEvent.getX() - this.fragment.maxRateText.getWidth() / 2.0f);
					this.fragment.maxRateText.setY(motionEvent.getY() - this.fragment.maxRateText.getHeight() / 2.0f);
				}
				if (this.sampleCount == 0) {
					this.lastEventTime = motionEvent.getEventTime();
				} else if (this.sampleCount == 60) {
					long eventTime = motionEvent.getEventTime();
					this.sampleCount = -1;
					TouchSamplingRateFragment measured = this.fragment;
					measured.avgTouchSamplingRate = TouchSamplingRateFragment.roundToRefreshRate(measured, (1000.0 / ((double) (eventTime - this.lastEventTime))) * 60.0);
					TouchSamplingRateFragment updated = this.fragment;
					if (updated.avgTouchSamplingRate > updated.maxTouchSamplingRate) {
						updated.maxTouchSamplingRate = updated.avgTouchSamplingRate;
					}
					updated.avgRateText.setText(String.format(updated.getString(R.string.sampling_rate), updated.avgTouchSamplingRate));
				}
				this.sampleCount++;
			}
		}
		return true;
	}
}
