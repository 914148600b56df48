package app.display.handlers;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;

import androidx.lifecycle.A_2;

import app.display.SeekBarUtil;
import com.privinix.tools.display.service.HdrOverlayService;
import com.privinix.tools.display.service.tile.BrightnessTileService;
import com.privinix.tools.display.service.tile.HdrSdrRatioTileService;
import com.privinix.tools.display.service.tile.RefreshRateTileService;
import overlay.OverlayController;
import overlay.OverlayState;
import services.ServiceUtils;

/**
 * Each overlay setting is held here and also stored in default shared preferences. The constructor
 * defaults match the defaults used when reading preferences, so keep the two sets in sync.
 */
public class OverlayViewModel extends androidx.lifecycle.AndroidViewModel {
	public final A_2<Boolean> fpsEnabled;
	public final A_2<Integer> fpsFont;
	public final A_2<Integer> fpsFontSize;
	public final A_2<Integer> fpsHorizontalGravity;
	public final A_2<Integer> fpsOpacity;
	public final A_2<Integer> fpsVerticalGravity;
	public final A_2<Boolean> hdrEnabled;
	public final A_2<Integer> hdrFont;
	public final A_2<Integer> hdrFontSize;
	public final A_2<Integer> hdrHorizontalGravity;
	public final A_2<Integer> hdrOpacity;
	public final A_2<Integer> hdrVerticalGravity;
	public final A_2<Boolean> brightnessEnabled = new A_2<>();

	/**
	 * Vertical and horizontal gravity values are later combined with bitwise OR, so each pair must
	 * use separate bits.
	 */
	public OverlayViewModel(Application application) {
		super(application);
		this.brightnessEnabled.g(false);
		A_2<Boolean> fpsEnabled = new A_2<>();
		this.fpsEnabled = fpsEnabled;
		fpsEnabled.g(false);
		A_2<Integer> fpsVerticalGravity = new A_2<>();
		this.fpsVerticalGravity = fpsVerticalGravity;
		fpsVerticalGravity.g(48);
		A_2<Integer> fpsHorizontalGravity = new A_2<>();
		this.fpsHorizontalGravity = fpsHorizontalGravity;
		fpsHorizontalGravity.g(8388611);
		A_2<Integer> fpsFontSize = new A_2<>();
		this.fpsFontSize = fpsFontSize;
		fpsFontSize.g(24);
		A_2<Integer> fpsFont = new A_2<>();
		this.fpsFont = fpsFont;
		fpsFont.g(0);
		A_2<Integer> fpsOpacity = new A_2<>();
		this.fpsOpacity = fpsOpacity;
		fpsOpacity.g(50);
		A_2<Boolean> hdrEnabled = new A_2<>();
		this.hdrEnabled = hdrEnabled;
		hdrEnabled.g(false);
		A_2<Integer> hdrVerticalGravity = new A_2<>();
		this.hdrVerticalGravity = hdrVerticalGravity;
		hdrVerticalGravity.g(48);
		A_2<Integer> hdrHorizontalGravity = new A_2<>();
		this.hdrHorizontalGravity = hdrHorizontalGravity;
		hdrHorizontalGravity.g(8388613);
		A_2<Integer> hdrFontSize = new A_2<>();
		this.hdrFontSize = hdrFontSize;
		hdrFontSize.g(24);
		A_2<Integer> hdrFont = new A_2<>();
		this.hdrFont = hdrFont;
		hdrFont.g(0);
		A_2<Integer> hdrOpacity = new A_2<>();
		this.hdrOpacity = hdrOpacity;
		hdrOpacity.g(50);
	}

	// 启动帧率显示
	public final void startFpsOverlay() {
		// Calls show() only when the overlay is not already showing, so repeated calls never show
		// it twice.
		OverlayState state = OverlayController.state;
		if (!state.showing) {
			state.show();
		}
		this.fpsEnabled.g(Boolean.TRUE);
	}

	// 更新亮度显示
	public final void refreshBrightnessState() {
		Context context = getApplication();
		this.brightnessEnabled.g(Boolean.valueOf(Settings.canDrawOverlays(context) && ServiceUtils.isServiceRunning("com.privinix.tools.display.service.BrightnessFloatingViewService", context)));
	}

	// 加载帧率显示设置
	public final void loadFpsSettings() {
		// The FPS switch reads as on only when the overlay is showing and overlay permission is
		// granted.
		OverlayState state = OverlayController.state;
		boolean enabled = true;
		if (!state.showing || !Settings.canDrawOverlays(getApplication())) {
			enabled = false;
		}
		this.fpsEnabled.g(Boolean.valueOf(enabled));
		int verticalGravity = PreferenceManager.getDefaultSharedPreferences(getApplication()).getInt("FPS_VERTICAL_GRAVITY_KEY", 48);
		int horizontalGravity = PreferenceManager.getDefaultSharedPreferences(getApplication()).getInt("FPS_HORIZONTAL_GRAVITY_KEY", 8388611);
		int fontSize = PreferenceManager.getDefaultSharedPreferences(getApplication()).getInt("FPS_FONT_SIZE_KEY", 24);
		int opacity = PreferenceManager.getDefaultSharedPreferences(getApplication()).getInt("FPS_OPACITY_KEY", 50);
		int font = PreferenceManager.getDefaultSharedPreferences(getApplication()).getInt("FPS_FONT_KEY", 0);
		this.fpsVerticalGravity.g(Integer.valueOf(verticalGravity));
		this.fpsHorizontalGravity.g(Integer.valueOf(horizontalGravity));
		this.fpsFontSize.g(Integer.valueOf(fontSize));
		this.fpsOpacity.g(Integer.valueOf(opacity));
		this.fpsFont.g(Integer.valueOf(font));
		// Size and font are stored on the controller even with no overlay view. The views are
		// updated only when one exists.
		state.textSize = fontSize;
		if (state.overlayView != null) {
			state.labelView.setTextSize(fontSize);
			state.valueView.setTextSize(state.textSize);
		}
		// Stored opacity is a percentage, so 50 becomes an alpha of 0.5.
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
		// Reads as enabled only when overlay permission is granted and the HDR service is running.
		boolean enabled = Settings.canDrawOverlays(context) && ServiceUtils.isServiceRunning("com.privinix.tools.display.service.HdrOverlayService", context);
		A_2<Boolean> hdrEnabledData = this.hdrEnabled;
		hdrEnabledData.g(Boolean.valueOf(enabled));
		// Passing false means no intents are sent, since startService would start the service that
		// was just found stopped.
		loadHdrSettings(hdrEnabledData.d().booleanValue());
	}

	// 读取HDR显示设置
	public final void loadHdrSettings(boolean updateService) {
		int verticalGravity = PreferenceManager.getDefaultSharedPreferences(getApplication()).getInt("HDR_SDR_RATIO_VERTICAL_GRAVITY_KEY", 48);
		int horizontalGravity = PreferenceManager.getDefaultSharedPreferences(getApplication()).getInt("HDR_SDR_RATIO_HORIZONTAL_GRAVITY_KEY", 8388613);
		int fontSize = PreferenceManager.getDefaultSharedPreferences(getApplication()).getInt("HDR_SDR_RATIO_FONT_SIZE_KEY", 24);
		int opacity = PreferenceManager.getDefaultSharedPreferences(getApplication()).getInt("HDR_SDR_RATIO_OPACITY_KEY", 50);
		int font = PreferenceManager.getDefaultSharedPreferences(getApplication()).getInt("HDR_SDR_RATIO_FONT_KEY", 0);
		this.hdrFont.g(Integer.valueOf(font));
		this.hdrVerticalGravity.g(Integer.valueOf(verticalGravity));
		this.hdrHorizontalGravity.g(Integer.valueOf(horizontalGravity));
		this.hdrFontSize.g(Integer.valueOf(fontSize));
		this.hdrOpacity.g(Integer.valueOf(opacity));
		this.hdrFont.g(Integer.valueOf(font));
		if (updateService) {
			Context applicationContext = getApplication().getApplicationContext();
			Intent intent = new Intent(applicationContext, HdrOverlayService.class);
			intent.setAction("com.privinix.tools.display.HDR_UPDATE_TEXT_SIZE");
			// The service receives the size as a float extra, not the stored int.
			intent.putExtra("extra_text_size", (float) fontSize);
			applicationContext.startService(intent);
			updateHdrStyle((float) opacity / 100.0f, horizontalGravity, verticalGravity, font);
		}
	}

	// 通知快捷设置磁贴刷新状态
	public final void requestTileUpdates() {
		// Quick settings tile services exist only from API 24, so older devices skip the requests.
		if (Build.VERSION.SDK_INT >= 24) {
			SeekBarUtil.requestTileUpdate(getApplication(), new ComponentName(getApplication(), RefreshRateTileService.class.getName()));
			SeekBarUtil.requestTileUpdate(getApplication(), new ComponentName(getApplication(), BrightnessTileService.class.getName()));
			SeekBarUtil.requestTileUpdate(getApplication(), new ComponentName(getApplication(), HdrSdrRatioTileService.class.getName()));
		}
	}

	/**
	 * The other axis is read from preferences, not from the exposed value, so both must agree.
	 */
	public final void setFpsHorizontalGravity(int gravity) {
		this.fpsHorizontalGravity.g(Integer.valueOf(gravity));
		int verticalGravity = PreferenceManager.getDefaultSharedPreferences(getApplication()).getInt("FPS_VERTICAL_GRAVITY_KEY", 48);
		OverlayController.setGravity(verticalGravity | gravity);
		PreferenceManager.getDefaultSharedPreferences(getApplication()).edit().putInt("FPS_HORIZONTAL_GRAVITY_KEY", gravity).apply();
	}

	/**
	 * Writes the new value before reading the other key. They are different keys, so the read is
	 * unaffected.
	 */
	public final void setFpsVerticalGravity(int gravity) {
		this.fpsVerticalGravity.g(Integer.valueOf(gravity));
		PreferenceManager.getDefaultSharedPreferences(getApplication()).edit().putInt("FPS_VERTICAL_GRAVITY_KEY", gravity).apply();
		int horizontalGravity = PreferenceManager.getDefaultSharedPreferences(getApplication()).getInt("FPS_HORIZONTAL_GRAVITY_KEY", 8388611);
		OverlayController.setGravity(gravity | horizontalGravity);
	}

	public final void setHdrHorizontalGravity(int gravity) {
		this.hdrHorizontalGravity.g(Integer.valueOf(gravity));
		PreferenceManager.getDefaultSharedPreferences(getApplication()).edit().putInt("HDR_SDR_RATIO_HORIZONTAL_GRAVITY_KEY", gravity).apply();
		int font = 0;
		A_2<Integer> opacityData = this.hdrOpacity;
		// With no opacity value the alpha falls back to 1.0, not to the 0.5 that the stored
		// default gives.
		float alpha = opacityData.d() != null ? ((float) opacityData.d().intValue()) / 100.0f : 1.0f;
		A_2<Integer> verticalData = this.hdrVerticalGravity;
		int verticalGravity = verticalData.d() != null ? verticalData.d().intValue() : 48;
		A_2<Integer> fontData = this.hdrFont;
		if (fontData.d() != null) {
			font = fontData.d().intValue();
		}
		updateHdrStyle(alpha, gravity, verticalGravity, font);
	}

	public final void setHdrVerticalGravity(int gravity) {
		this.hdrVerticalGravity.g(Integer.valueOf(gravity));
		PreferenceManager.getDefaultSharedPreferences(getApplication()).edit().putInt("HDR_SDR_RATIO_VERTICAL_GRAVITY_KEY", gravity).apply();
		int font = 0;
		A_2<Integer> opacityData = this.hdrOpacity;
		float alpha = opacityData.d() != null ? ((float) opacityData.d().intValue()) / 100.0f : 1.0f;
		A_2<Integer> horizontalData = this.hdrHorizontalGravity;
		int horizontalGravity = horizontalData.d() != null ? horizontalData.d().intValue() : 8388613;
		A_2<Integer> fontData = this.hdrFont;
		if (fontData.d() != null) {
			font = fontData.d().intValue();
		}
		updateHdrStyle(alpha, horizontalGravity, gravity, font);
	}

	/**
	 * startService starts HdrOverlayService if it is not running, then delivers the style action.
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
