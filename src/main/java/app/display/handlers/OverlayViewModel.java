/*
 * Backs the overlay settings screen for a frame-rate overlay, an HDR/SDR ratio overlay and a
 * brightness floating view, and exposes each setting as LiveData. The constructor seeds every
 * style value with the same default that the preference reads fall back to. The load methods then
 * replace these with values stored in the default SharedPreferences, and the setters persist one
 * gravity value and push the change out. Frame-rate changes go straight into the shared
 * OverlayController state, while HDR changes reach the overlay only as Intents sent to
 * HdrOverlayService.
 */
package app.display.handlers;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;

import androidx.lifecycle.MutableLiveData;

import app.display.SeekBarUtil;
import com.privinix.tools.display.service.HdrOverlayService;
import com.privinix.tools.display.service.tile.BrightnessTileService;
import com.privinix.tools.display.service.tile.HdrSdrRatioTileService;
import com.privinix.tools.display.service.tile.RefreshRateTileService;
import overlay.OverlayController;
import overlay.OverlayState;
import services.ServiceUtils;

public class OverlayViewModel extends androidx.lifecycle.AndroidViewModel {
	public final MutableLiveData<Boolean> fpsEnabled;
	public final MutableLiveData<Integer> fpsFont;
	public final MutableLiveData<Integer> fpsFontSize;
	public final MutableLiveData<Integer> fpsHorizontalGravity;
	public final MutableLiveData<Integer> fpsOpacity;
	public final MutableLiveData<Integer> fpsVerticalGravity;
	public final MutableLiveData<Boolean> hdrEnabled;
	public final MutableLiveData<Integer> hdrFont;
	public final MutableLiveData<Integer> hdrFontSize;
	public final MutableLiveData<Integer> hdrHorizontalGravity;
	public final MutableLiveData<Integer> hdrOpacity;
	public final MutableLiveData<Integer> hdrVerticalGravity;
	/**
	 * Starts false and is recomputed only by refreshBrightnessState; no setter writes it.
	 */
	public final MutableLiveData<Boolean> brightnessEnabled = new MutableLiveData<>();

	/**
	 * These values match the fallbacks in loadFpsSettings and loadHdrSettings, so observers see
	 * consistent values before any load runs. Because the HDR gravity setters read these back,
	 * their null fallbacks are reached only if a null is posted later.
	 */
	public OverlayViewModel(Application application) {
		super(application);
		this.brightnessEnabled.setValue(false);
		MutableLiveData<Boolean> fpsEnabled = new MutableLiveData<>();
		this.fpsEnabled = fpsEnabled;
		fpsEnabled.setValue(false);
		MutableLiveData<Integer> fpsVerticalGravity = new MutableLiveData<>();
		this.fpsVerticalGravity = fpsVerticalGravity;
		fpsVerticalGravity.setValue(48);
		MutableLiveData<Integer> fpsHorizontalGravity = new MutableLiveData<>();
		this.fpsHorizontalGravity = fpsHorizontalGravity;
		fpsHorizontalGravity.setValue(8388611);
		MutableLiveData<Integer> fpsFontSize = new MutableLiveData<>();
		this.fpsFontSize = fpsFontSize;
		fpsFontSize.setValue(24);
		MutableLiveData<Integer> fpsFont = new MutableLiveData<>();
		this.fpsFont = fpsFont;
		fpsFont.setValue(0);
		MutableLiveData<Integer> fpsOpacity = new MutableLiveData<>();
		this.fpsOpacity = fpsOpacity;
		fpsOpacity.setValue(50);
		MutableLiveData<Boolean> hdrEnabled = new MutableLiveData<>();
		this.hdrEnabled = hdrEnabled;
		hdrEnabled.setValue(false);
		MutableLiveData<Integer> hdrVerticalGravity = new MutableLiveData<>();
		this.hdrVerticalGravity = hdrVerticalGravity;
		hdrVerticalGravity.setValue(48);
		MutableLiveData<Integer> hdrHorizontalGravity = new MutableLiveData<>();
		this.hdrHorizontalGravity = hdrHorizontalGravity;
		hdrHorizontalGravity.setValue(8388613);
		MutableLiveData<Integer> hdrFontSize = new MutableLiveData<>();
		this.hdrFontSize = hdrFontSize;
		hdrFontSize.setValue(24);
		MutableLiveData<Integer> hdrFont = new MutableLiveData<>();
		this.hdrFont = hdrFont;
		hdrFont.setValue(0);
		MutableLiveData<Integer> hdrOpacity = new MutableLiveData<>();
		this.hdrOpacity = hdrOpacity;
		hdrOpacity.setValue(50);
	}

	// 启动帧率显示
	public final void startFpsOverlay() {
		// show() is skipped when the state is already showing, and the enabled flag becomes true
		// either way.
		OverlayState state = OverlayController.state;
		if (!state.showing) {
			state.show();
		}
		this.fpsEnabled.setValue(Boolean.TRUE);
	}

	// 更新亮度显示
	public final void refreshBrightnessState() {
		Context context = getApplication();
		// The switch reads true only when overlay permission is granted and the brightness service
		// is found running under that class name; losing either turns it false.
		this.brightnessEnabled.setValue(Boolean.valueOf(Settings.canDrawOverlays(context) && ServiceUtils.isServiceRunning("com.privinix.tools.display.service.BrightnessFloatingViewService", context)));
	}

	// 加载帧率显示设置
	public final void loadFpsSettings() {
		OverlayState state = OverlayController.state;
		boolean enabled = true;
		// The switch reads on only if the overlay is showing and the app can still draw overlays,
		// so a revoked permission turns it off even while the state says showing.
		if (!state.showing || !Settings.canDrawOverlays(getApplication())) {
			enabled = false;
		}
		this.fpsEnabled.setValue(Boolean.valueOf(enabled));
		int verticalGravity = PreferenceManager.getDefaultSharedPreferences(getApplication()).getInt("FPS_VERTICAL_GRAVITY_KEY", 48);
		int horizontalGravity = PreferenceManager.getDefaultSharedPreferences(getApplication()).getInt("FPS_HORIZONTAL_GRAVITY_KEY", 8388611);
		int fontSize = PreferenceManager.getDefaultSharedPreferences(getApplication()).getInt("FPS_FONT_SIZE_KEY", 24);
		int opacity = PreferenceManager.getDefaultSharedPreferences(getApplication()).getInt("FPS_OPACITY_KEY", 50);
		int font = PreferenceManager.getDefaultSharedPreferences(getApplication()).getInt("FPS_FONT_KEY", 0);
		this.fpsVerticalGravity.setValue(Integer.valueOf(verticalGravity));
		this.fpsHorizontalGravity.setValue(Integer.valueOf(horizontalGravity));
		this.fpsFontSize.setValue(Integer.valueOf(fontSize));
		this.fpsOpacity.setValue(Integer.valueOf(opacity));
		this.fpsFont.setValue(Integer.valueOf(font));
		// textSize and font are stored in the shared state even when overlayView is null. The
		// label and value views are touched only while that view exists.
		state.textSize = fontSize;
		if (state.overlayView != null) {
			state.labelView.setTextSize(fontSize);
			state.valueView.setTextSize(state.textSize);
		}
		// Opacity is stored as a percentage, so 50 becomes alpha 0.5f. The two gravity halves are
		// stored separately and merged with a bitwise OR into one value for setGravity.
		OverlayController.setAlpha(opacity / 100.0f);
		state.font = font;
		if (state.overlayView != null) {
			state.valueView.setTextFont(font);
		}
		OverlayController.setGravity(verticalGravity | horizontalGravity);
	}

	// 刷新HDR信息
	public final void refreshHdrState() {
		Context context = getApplication();
		// The same flag decides whether loadHdrSettings messages the service, so this path sends a
		// stopped service no updates.
		boolean enabled = Settings.canDrawOverlays(context) && ServiceUtils.isServiceRunning("com.privinix.tools.display.service.HdrOverlayService", context);
		MutableLiveData<Boolean> hdrEnabledData = this.hdrEnabled;
		hdrEnabledData.setValue(Boolean.valueOf(enabled));
		loadHdrSettings(hdrEnabledData.getValue().booleanValue());
	}

	// 读取HDR显示设置
	public final void loadHdrSettings(boolean updateService) {
		// All five HDR values are reloaded into LiveData every time; updateService controls only
		// whether HdrOverlayService is told about them.
		int verticalGravity = PreferenceManager.getDefaultSharedPreferences(getApplication()).getInt("HDR_SDR_RATIO_VERTICAL_GRAVITY_KEY", 48);
		int horizontalGravity = PreferenceManager.getDefaultSharedPreferences(getApplication()).getInt("HDR_SDR_RATIO_HORIZONTAL_GRAVITY_KEY", 8388613);
		int fontSize = PreferenceManager.getDefaultSharedPreferences(getApplication()).getInt("HDR_SDR_RATIO_FONT_SIZE_KEY", 24);
		int opacity = PreferenceManager.getDefaultSharedPreferences(getApplication()).getInt("HDR_SDR_RATIO_OPACITY_KEY", 50);
		int font = PreferenceManager.getDefaultSharedPreferences(getApplication()).getInt("HDR_SDR_RATIO_FONT_KEY", 0);
		this.hdrFont.setValue(Integer.valueOf(font));
		this.hdrVerticalGravity.setValue(Integer.valueOf(verticalGravity));
		this.hdrHorizontalGravity.setValue(Integer.valueOf(horizontalGravity));
		this.hdrFontSize.setValue(Integer.valueOf(fontSize));
		this.hdrOpacity.setValue(Integer.valueOf(opacity));
		this.hdrFont.setValue(Integer.valueOf(font));
		if (updateService) {
			// Two Intents are sent in order. The first carries the font size as a float extra, and
			// the second, sent through updateHdrStyle, carries alpha, both gravities and the font.
			// For example, opacity 50 gives alpha 0.5f.
			Context applicationContext = getApplication().getApplicationContext();
			Intent intent = new Intent(applicationContext, HdrOverlayService.class);
			intent.setAction("com.privinix.tools.display.HDR_UPDATE_TEXT_SIZE");
			intent.putExtra("extra_text_size", (float) fontSize);
			applicationContext.startService(intent);
			updateHdrStyle((float) opacity / 100.0f, horizontalGravity, verticalGravity, font);
		}
	}

	// 通知快捷设置磁贴刷新状态
	public final void requestTileUpdates() {
		// Tile refresh is requested only on API level 24 and above, where quick settings tiles
		// exist; on older devices this does nothing.
		if (Build.VERSION.SDK_INT >= 24) {
			SeekBarUtil.requestTileUpdate(getApplication(), new ComponentName(getApplication(), RefreshRateTileService.class.getName()));
			SeekBarUtil.requestTileUpdate(getApplication(), new ComponentName(getApplication(), BrightnessTileService.class.getName()));
			SeekBarUtil.requestTileUpdate(getApplication(), new ComponentName(getApplication(), HdrSdrRatioTileService.class.getName()));
		}
	}

	/**
	 * The vertical half comes from preferences, not LiveData, and the new horizontal value is
	 * persisted only after the overlay has moved. apply() writes to disk asynchronously but
	 * updates the in-memory preferences at once.
	 */
	public final void setFpsHorizontalGravity(int gravity) {
		this.fpsHorizontalGravity.setValue(Integer.valueOf(gravity));
		int verticalGravity = PreferenceManager.getDefaultSharedPreferences(getApplication()).getInt("FPS_VERTICAL_GRAVITY_KEY", 48);
		OverlayController.setGravity(verticalGravity | gravity);
		PreferenceManager.getDefaultSharedPreferences(getApplication()).edit().putInt("FPS_HORIZONTAL_GRAVITY_KEY", gravity).apply();
	}

	/**
	 * This persists first and then reads the horizontal half from preferences. For example, 48
	 * combined with the default horizontal value passes 48 | 8388611 to setGravity.
	 */
	public final void setFpsVerticalGravity(int gravity) {
		this.fpsVerticalGravity.setValue(Integer.valueOf(gravity));
		PreferenceManager.getDefaultSharedPreferences(getApplication()).edit().putInt("FPS_VERTICAL_GRAVITY_KEY", gravity).apply();
		int horizontalGravity = PreferenceManager.getDefaultSharedPreferences(getApplication()).getInt("FPS_HORIZONTAL_GRAVITY_KEY", 8388611);
		OverlayController.setGravity(gravity | horizontalGravity);
	}

	/**
	 * The other style values are read from LiveData. A null opacity falls back to alpha 1.0f
	 * rather than the stored default's 0.5f, and a null vertical gravity or font falls back to 48
	 * or 0. The service is messaged whether or not it was found running.
	 */
	public final void setHdrHorizontalGravity(int gravity) {
		this.hdrHorizontalGravity.setValue(Integer.valueOf(gravity));
		PreferenceManager.getDefaultSharedPreferences(getApplication()).edit().putInt("HDR_SDR_RATIO_HORIZONTAL_GRAVITY_KEY", gravity).apply();
		int font = 0;
		MutableLiveData<Integer> opacityData = this.hdrOpacity;
		float alpha = opacityData.getValue() != null ? ((float) opacityData.getValue().intValue()) / 100.0f : 1.0f;
		MutableLiveData<Integer> verticalData = this.hdrVerticalGravity;
		int verticalGravity = verticalData.getValue() != null ? verticalData.getValue().intValue() : 48;
		MutableLiveData<Integer> fontData = this.hdrFont;
		if (fontData.getValue() != null) {
			font = fontData.getValue().intValue();
		}
		updateHdrStyle(alpha, gravity, verticalGravity, font);
	}

	/**
	 * This mirrors the horizontal setter with the two roles swapped; a null horizontal value falls
	 * back to 8388613.
	 */
	public final void setHdrVerticalGravity(int gravity) {
		this.hdrVerticalGravity.setValue(Integer.valueOf(gravity));
		PreferenceManager.getDefaultSharedPreferences(getApplication()).edit().putInt("HDR_SDR_RATIO_VERTICAL_GRAVITY_KEY", gravity).apply();
		int font = 0;
		MutableLiveData<Integer> opacityData = this.hdrOpacity;
		float alpha = opacityData.getValue() != null ? ((float) opacityData.getValue().intValue()) / 100.0f : 1.0f;
		MutableLiveData<Integer> horizontalData = this.hdrHorizontalGravity;
		int horizontalGravity = horizontalData.getValue() != null ? horizontalData.getValue().intValue() : 8388613;
		MutableLiveData<Integer> fontData = this.hdrFont;
		if (fontData.getValue() != null) {
			font = fontData.getValue().intValue();
		}
		updateHdrStyle(alpha, horizontalGravity, gravity, font);
	}

	/**
	 * All four style values travel in one Intent, and startService starts the service if it is not
	 * already running.
	 */
	public final void updateHdrStyle(float alpha, int horizontalGravity, int verticalGravity, int font) {
		Context applicationContext = getApplication().getApplicationContext();
		Intent intent = new Intent(applicationContext, HdrOverlayService.class);
		intent.setAction("com.privinix.tools.display.HDR_UPDATE_STYLE");
		intent.putExtra("extra_alpha", alpha);
		intent.putExtra("extra_horizontal_position", horizontalGravity);
		intent.putExtra("extra_vertical_position", verticalGravity);
		intent.putExtra("extra_font", font);
		applicationContext.startService(intent);
	}
}
