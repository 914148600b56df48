/*
 * Collects facts about the default display and publishes each one as a LiveData value for the UI
 * to observe. The constructor only captures the window manager, display metrics and configuration
 * and creates empty holders. refresh reads the name, modes, refresh rate, colour and HDR
 * capability, brightness range, orientation, corner radii, real pixel size, density, physical size
 * and aspect ratio, and ends by calling updateCutout with the measured width and height. refresh
 * zeroes the fold fields, the four rect values, and leaves the two edge labels alone. Outside
 * callers fill them through direct setValue calls and through updateEdgeLabelX and
 * updateEdgeLabelY. MutableLiveData.setValue must run on the main thread, so every method here
 * that publishes values needs that thread.
 */
package app.display;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.RoundedCorner;
import android.view.Surface;
import android.view.WindowManager;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.AndroidViewModel;

import com.privinix.tools.display.R;

import hdr.HdrTypeNames;

import window.FoldProperty;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;

public class DisplayInfoViewModel extends AndroidViewModel {

    /**
     * Formats density values with at least one and at most five fraction digits, so 3.0 shows as
     * "3.0" and 2.625 as "2.625"; the decimal separator follows the default locale.
     */
    public final DecimalFormat decimalFormat;
    /**
     * Not final because refresh and DisplayUpdateListener fetch it again from the application
     * whenever it is null.
     */
    public WindowManager windowManager;
    public final DisplayMetrics displayMetrics;
    /**
     * Captured once at construction and read later by the orientation check in refresh; the
     * colour-gamut check in refresh fetches the configuration from resources again instead.
     */
    public final Configuration configuration;
    public final MutableLiveData<String> displayName;
    public final MutableLiveData<Integer> screenWidthPx;
    public final MutableLiveData<Integer> screenHeightPx;
    public final MutableLiveData<Double> physicalWidthInches;
    public final MutableLiveData<Double> physicalHeightInches;
    public final MutableLiveData<Double> diagonalInches;
    public final MutableLiveData<String> aspectRatio;
    public final MutableLiveData<String> aspectRatioDecimal;
    public final MutableLiveData<Integer> smallestWidthDp;
    public final MutableLiveData<String> densityText;
    public final MutableLiveData<String> scaledDensityText;
    public final MutableLiveData<Integer> densityDpi;
    public final MutableLiveData<String> deviceNameLabel;
    /**
     * Pixels per inch measured along the diagonal, rounded; see the calculation near the end of
     * refresh.
     */
    public final MutableLiveData<Integer> diagonalPixelRatio;
    public final MutableLiveData<Integer> widthDp;
    public final MutableLiveData<Integer> heightDp;
    public final MutableLiveData<String> supportedModesText;
    public final MutableLiveData<Float> refreshRate;
    public final MutableLiveData<Integer> touchSamplingRate;
    /**
     * 1 when the display reports a wide colour gamut, 0 when it does not, -1 below API 26.
     */
    public final MutableLiveData<Integer> colorGamutType;
    public final MutableLiveData<Integer> screenWideColorGamut;
    public final MutableLiveData<String> preferredColorSpaceName;
    /**
     * 1 or 0 from Display.isHdr, -1 below API 26; it decides whether the HDR type list is built.
     */
    public final MutableLiveData<Integer> hdrType;
    public final MutableLiveData<String> hdrTypesText;
    public final MutableLiveData<Boolean> dolbyVisionSupported;
    public final MutableLiveData<Boolean> hdr10PlusSupported;
    /**
     * 1 or 0 only on API 34 and later, -1 on anything older.
     */
    public final MutableLiveData<Integer> hdrSdrRatioAvailable;
    public final MutableLiveData<Float> desiredMinLuminance;
    public final MutableLiveData<Float> desiredMaxLuminance;
    public final MutableLiveData<Integer> maxBrightness;
    public final MutableLiveData<String> rotationLabel;
    /**
     * Corner radii in pixels by RoundedCorner position: 0 top-left, 1 top-right, 2 bottom-right, 3
     * bottom-left; 0 when the platform reports no corner and -1 when the pre-API-31 resource
     * lookup finds nothing.
     */
    public final MutableLiveData<Integer> cornerRadius0Px;
    public final MutableLiveData<Integer> cornerRadius1Px;
    public final MutableLiveData<Integer> cornerRadius3Px;
    public final MutableLiveData<Integer> cornerRadius2Px;
    public final MutableLiveData<String> edgeLabelY;
    public final MutableLiveData<String> edgeLabelX;
    /**
     * Bounds of the last fold feature seen by the overview listener; refresh resets all four to 0.
     */
    public final MutableLiveData<Integer> rectLeft;
    public final MutableLiveData<Integer> rectTop;
    public final MutableLiveData<Integer> rectBottom;
    public final MutableLiveData<Integer> rectRight;
    /**
     * Raw bounding rect of the cutout on the edge that the current rotation puts at the top.
     */
    public final MutableLiveData<Integer> cutoutTop;
    public final MutableLiveData<Integer> cutoutLeft;
    public final MutableLiveData<Integer> cutoutRight;
    public final MutableLiveData<Integer> cutoutBottom;
    public final MutableLiveData<Path> cutoutPath;
    /**
     * cutoutPresent is true only when that rect qualifies as a top tab, secondaryCutoutPresent
     * only when it qualifies as a side tab, as decided in updateCutout.
     */
    public final MutableLiveData<Boolean> cutoutPresent;
    public final MutableLiveData<Boolean> secondaryCutoutPresent;
    /**
     * cutoutBottomEdge holds the rect's bottom when a top tab exists and cutoutRightEdge the
     * rect's right when a side tab exists; each is 0 otherwise.
     */
    public final MutableLiveData<Integer> cutoutBottomEdge;
    public final MutableLiveData<Integer> cutoutRightEdge;

    /**
     * Observers see null in every holder until refresh or a listener sets a value.
     */
    public DisplayInfoViewModel(Application application) {
        super(application);
        decimalFormat = new DecimalFormat("0.0####");
        WindowManager wm = (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);
        Context appContext = getApplication();
        Resources res = appContext.getResources();
        configuration = application.getResources().getConfiguration();
        DisplayMetrics displayMetrics = res.getDisplayMetrics();
        windowManager = wm;
        this.displayMetrics = displayMetrics;

        displayName = new MutableLiveData<>();
        screenWidthPx = new MutableLiveData<>();
        screenHeightPx = new MutableLiveData<>();
        physicalWidthInches = new MutableLiveData<>();
        physicalHeightInches = new MutableLiveData<>();
        diagonalInches = new MutableLiveData<>();
        aspectRatio = new MutableLiveData<>();
        aspectRatioDecimal = new MutableLiveData<>();
        smallestWidthDp = new MutableLiveData<>();
        densityText = new MutableLiveData<>();
        scaledDensityText = new MutableLiveData<>();
        densityDpi = new MutableLiveData<>();
        deviceNameLabel = new MutableLiveData<>();
        diagonalPixelRatio = new MutableLiveData<>();
        widthDp = new MutableLiveData<>();
        heightDp = new MutableLiveData<>();
        supportedModesText = new MutableLiveData<>();
        refreshRate = new MutableLiveData<>();
        touchSamplingRate = new MutableLiveData<>();
        colorGamutType = new MutableLiveData<>();
        screenWideColorGamut = new MutableLiveData<>();
        preferredColorSpaceName = new MutableLiveData<>();
        hdrType = new MutableLiveData<>();
        hdrTypesText = new MutableLiveData<>();
        dolbyVisionSupported = new MutableLiveData<>();
        hdr10PlusSupported = new MutableLiveData<>();
        hdrSdrRatioAvailable = new MutableLiveData<>();
        desiredMinLuminance = new MutableLiveData<>();
        desiredMaxLuminance = new MutableLiveData<>();
        maxBrightness = new MutableLiveData<>();
        rotationLabel = new MutableLiveData<>();
        cornerRadius0Px = new MutableLiveData<>();
        cornerRadius1Px = new MutableLiveData<>();
        cornerRadius3Px = new MutableLiveData<>();
        cornerRadius2Px = new MutableLiveData<>();
        edgeLabelY = new MutableLiveData<>();
        edgeLabelX = new MutableLiveData<>();
        rectLeft = new MutableLiveData<>();
        rectTop = new MutableLiveData<>();
        rectBottom = new MutableLiveData<>();
        rectRight = new MutableLiveData<>();
        cutoutTop = new MutableLiveData<>();
        cutoutLeft = new MutableLiveData<>();
        cutoutRight = new MutableLiveData<>();
        cutoutBottom = new MutableLiveData<>();
        cutoutPath = new MutableLiveData<>();
        cutoutPresent = new MutableLiveData<>();
        secondaryCutoutPresent = new MutableLiveData<>();
        cutoutBottomEdge = new MutableLiveData<>();
        cutoutRightEdge = new MutableLiveData<>();
    }

    @Override
    public final void onCleared() {
    }

    /**
     * On API 31 and later the display is asked directly, and 0 means it reported no rounded
     * corner. Older releases fall back to one framework dimen for the top corners and one for the
     * bottom corners, returning -1 when that dimen does not exist. The RoundedCorner constants are
     * inlined ints, so referencing them does not require API 31.
     */
    public static int getCornerRadius(Application application, Display display, int position) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RoundedCorner cornerRadius = display.getRoundedCorner(position);
            if (cornerRadius != null) {
                return cornerRadius.getRadius();
            }
            return 0;
        } else {
            String resourceName;
            // Positions 2 and 3 read the bottom dimen and positions 0 and 1 read the top one, so
            // both corners on an edge report the same radius on older releases.
            if (position == RoundedCorner.POSITION_BOTTOM_RIGHT || position == RoundedCorner.POSITION_BOTTOM_LEFT) {
                resourceName = "rounded_corner_radius_bottom";
            } else {
                resourceName = "rounded_corner_radius_top";
            }
            // getIdentifier returns 0 when the name is not found, so resId > 0 is the found case.
            int resId = application.getResources().getIdentifier(resourceName, "dimen", "android");
            if (resId > 0) {
                return application.getResources().getDimensionPixelSize(resId);
            }
            return -1;
        }
    }
    
    /**
     * Requires API 29; below that only the two edge values are reset and the other cutout fields
     * keep what they held. screenWidth and screenHeight are the real pixel size passed in by
     * refresh or the fold listener.
     */
    public final void updateCutout(Display defaultDisplay, int screenWidth, int screenHeight) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            DisplayCutout displayCutout = defaultDisplay.getCutout();
            if (displayCutout != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // getCutoutPath needs API 31, so on API 29 and 30 cutoutPath keeps its
                    // previous value.
                    Path cutoutPath = defaultDisplay.getCutout().getCutoutPath();
                    this.cutoutPath.setValue(cutoutPath);
                }

                Rect r;
                // Picks the rect by rotation: 90 gives the left rect, 180 the bottom, 270 the
                // right, and anything else the top. An edge with no cutout yields an empty rect,
                // so its right and bottom are 0 and neither tab qualifies.
                int rotation = defaultDisplay.getOrientation();
                if (rotation == Surface.ROTATION_90) {
                    r = defaultDisplay.getCutout().getBoundingRectLeft();
                } else if(rotation == Surface.ROTATION_180) {
                    r = defaultDisplay.getCutout().getBoundingRectBottom();
                } else if(rotation == Surface.ROTATION_270) {
                    r = defaultDisplay.getCutout().getBoundingRectRight();
                } else {
                    r = defaultDisplay.getCutout().getBoundingRectTop();
                }
                // Top tab logic
                boolean topTab = r.right > 0;
                boolean sideTab = r.bottom > 0;
                // A top tab needs a non-empty rect whose left is under 40% of the width and whose
                // top is under 30% of the height. With width 1080 the left limit is 432, so a rect
                // starting at x 500 is rejected even though it touches the top.
                if (r.right > 0) {
                    boolean tooFarLeft = r.left >= screenWidth * 0.4f;
                    boolean tooFarDown = r.top >= screenHeight * 0.3f;
                    if (tooFarLeft || tooFarDown) {
                        topTab = false;
                    }
                }
                if (!topTab) {
                    cutoutPresent.setValue(false);
                    cutoutBottomEdge.setValue(0);
                } else {
                    cutoutPresent.setValue(true);
                    cutoutBottomEdge.setValue(r.bottom);
                }

                // Side tab logic
                if (r.bottom > 0) {
                    // The side tab swaps the limits: top under 40% of the height and left under
                    // 30% of the width. At 1080 × 2400 a rect at top 0 and left 100 passes both
                    // checks, limits 960 and 324, and also passes the top-tab checks, so both
                    // flags become true.
                    boolean tooFarDown = r.top >= screenHeight * 0.4f;
                    boolean tooFarLeft = r.left >= screenWidth * 0.3f;
                    if (tooFarDown || tooFarLeft) {
                        sideTab = false;
                    }
                }
                if (!sideTab) {
                    secondaryCutoutPresent.setValue(false);
                    cutoutRightEdge.setValue(0);
                } else {
                    secondaryCutoutPresent.setValue(true);
                    cutoutRightEdge.setValue(r.right);
                }

                // The raw rect is published whether or not either tab qualified.
                cutoutTop.setValue(r.top);
                cutoutLeft.setValue(r.left);
                cutoutRight.setValue(r.right);
                cutoutBottom.setValue(r.bottom);

            } else {
                // No cutout reported: every numeric field and both flags are cleared, while
                // cutoutPath is left as it was.
                cutoutTop.setValue(0);
                cutoutLeft.setValue(0);
                cutoutRight.setValue(0);
                cutoutBottom.setValue(0);
                cutoutPresent.setValue(false);
                secondaryCutoutPresent.setValue(false);
                cutoutBottomEdge.setValue(0);
                cutoutRightEdge.setValue(0);
            }
        } else {
            cutoutBottomEdge.setValue(0);
            cutoutRightEdge.setValue(0);
        }
    }

    // 辗转相除求最大公约数，参数为负时返回 -1
    private static int greatestCommonDivisor(int larger, int smaller) {
        if (larger < 0 || smaller < 0) {
            return -1;
        }
        // A zero divisor ends the search at once with gcd(n, 0) = n; refresh only calls this with
        // two positive sides.
        if (smaller == 0) {
            return larger;
        }
        int dividend = larger;
        int divisor = smaller;
        // Example gcd(2400, 1080): 2400 % 1080 = 240, then 1080 % 240 = 120, then 240 % 120 = 0,
        // so the result is 120.
        while (true) {
            int remainder = dividend % divisor;
            if (remainder == 0) {
                return divisor;
            }
            dividend = divisor;
            divisor = remainder;
        }
    }

    /**
     * Re-reads the display and republishes every value in place. If no window manager can be
     * obtained it returns before setting anything, so all holders keep their previous values.
     */
    public final void refresh() {
        if (windowManager == null) {
            windowManager = (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);
        }
        if (windowManager == null) {
            return;
        }
        
        final WindowManager wm = windowManager;
        final Display defaultDisplay = wm.getDefaultDisplay();

        final String name = MessageFormat.format(
                "{0} (ID: {1})",
                defaultDisplay.getName(),
                defaultDisplay.getDisplayId());
        displayName.setValue(name);

        // --- 支持的模式 ---
        Display.Mode[] supportedModes = defaultDisplay.getSupportedModes();
        StringBuilder modesStringBuilder = new StringBuilder();

        // On API 24 and later the modes are sorted by physical width and then height; older
        // releases list them in the order the platform returns. Each line comes from
        // mode_info_format with width, height and refresh rate, and the final trim drops the
        // trailing newline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Arrays.stream(supportedModes)
                    .sorted(Comparator.comparing(Display.Mode::getPhysicalWidth).thenComparing(Display.Mode::getPhysicalHeight))
                    .forEach(mode -> modesStringBuilder.append(String.format(getApplication().getString(R.string.mode_info_format), mode.getPhysicalWidth(), mode.getPhysicalHeight(), mode.getRefreshRate())).append("\n"));
        } else {
            // 兼容旧版本的逻辑
            for (Display.Mode mode : supportedModes) {
                modesStringBuilder.append(String.format(getApplication().getString(R.string.mode_info_format), mode.getPhysicalWidth(), mode.getPhysicalHeight(), mode.getRefreshRate())).append("\n");
            }
        }
        String modesText = modesStringBuilder.toString().trim();
        supportedModesText.setValue(modesText);

        // --- 触摸采样率 ---
        final int maxTouchSamplingRate = PreferenceManager.getDefaultSharedPreferences(getApplication())
                .getInt("MAX_TOUCH_SAMPLING_RATE_KEY", -1);
        // The value is whatever was stored under that preference key, or -1 when nothing was ever
        // stored.
        touchSamplingRate.setValue(maxTouchSamplingRate);
        
        // --- 刷新率 ---
        final float rate = defaultDisplay.getRefreshRate();
        refreshRate.setValue(rate);

        // --- 颜色空间 ---
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // isWideColorGamut() 是 Display 类的方法，API 26+
                int wideColorGamut = defaultDisplay.isWideColorGamut() ? 1 : 0;
                colorGamutType.setValue(wideColorGamut);
                // configuration.isScreenWideColorGamut() 是 Configuration 类的方法，API 26+
                int screenWideColor = getApplication().getResources().getConfiguration().isScreenWideColorGamut() ? 1 : 0;
                screenWideColorGamut.setValue(screenWideColor);
            } else {
                // 旧版本无法查询，设置为 -1
                colorGamutType.setValue(-1);
                screenWideColorGamut.setValue(-1);
            }
        }
        
        // Reads back the value just published, so the preferred colour space is set only for a
        // wide-gamut display on API 29 or later with a non-null colour space; in every other case
        // preferredColorSpaceName keeps its previous value.
        Integer gamut = colorGamutType.getValue();
        if (gamut != null && gamut.equals(1) && Build.VERSION.SDK_INT >= 29 && defaultDisplay.getPreferredWideGamutColorSpace() != null) {
            String colorSpaceName = defaultDisplay.getPreferredWideGamutColorSpace().getName();
            preferredColorSpaceName.setValue(colorSpaceName);
        }

        // --- HDR 支持 ---
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // isHdr() 是 Display 类的方法，API 26+
            int isHdr = defaultDisplay.isHdr() ? 1 : 0;
            hdrType.setValue(isHdr);
            // isHdrSdrRatioAvailable() 是 Display 类的方法，API 34+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                int hdrSdr = defaultDisplay.isHdrSdrRatioAvailable() ? 1 : 0;
                hdrSdrRatioAvailable.setValue(hdrSdr);
            } else {
                // API 34 之前无法查询，设置为 -1 表示不适用
                hdrSdrRatioAvailable.setValue(-1);
            }
            
            dolbyVisionSupported.setValue(false); // 默认值
            // The type list and both flags are rebuilt only when the display reports HDR;
            // otherwise only dolbyVisionSupported is reset above and hdrTypesText and
            // hdr10PlusSupported keep their previous values.
            if (Objects.equals(this.hdrType.getValue(), 1)) {
                int[] supportedHdrTypes = defaultDisplay.getHdrCapabilities().getSupportedHdrTypes();
                Context context = getApplication();
                String hdrTypes;
                // A first element of -1 is handled the same way as a null array and shows
                // value_na.
                if (supportedHdrTypes != null && supportedHdrTypes[0] != -1) {
                    // The set removes duplicate types; HashSet iteration order is unspecified, so
                    // the order of lines in hdrTypesText may differ from the platform's order.
                    HashSet<Integer> typeSet = new HashSet<>();
                    for (int supportedHdrType : supportedHdrTypes) {
                        typeSet.add(supportedHdrType);
                    }
                    // 将每种 HDR 类型映射为字符串资源名，再取出对应文本
                    StringBuilder typesBuilder = new StringBuilder();
                    for (Integer type : typeSet) {
                        // Each type maps through HdrTypeNames.names to a string-resource name in
                        // this package. Types with no mapping or no matching resource are skipped,
                        // and value_na is shown when none remain.
                        String resourceName = (String) HdrTypeNames.names.get(type);
                        if (resourceName != null) {
                            int resId = context.getResources().getIdentifier(resourceName, "string", context.getPackageName());
                            if (resId != 0) {
                                typesBuilder.append(context.getResources().getString(resId));
                                typesBuilder.append("\n");
                            }
                        }
                    }
                    hdrTypes = typesBuilder.toString().isEmpty() ? context.getResources().getString(R.string.value_na)
                            : typesBuilder.toString().trim();
                } else {
                    hdrTypes = context.getResources().getString(R.string.value_na);
                }
                hdrTypesText.setValue(hdrTypes);
                
                dolbyVisionSupported.setValue(false);
                hdr10PlusSupported.setValue(false);

                // Reads the supported types again and raises each flag if its constant appears
                // anywhere in the array; both start false, so a display without them reports
                // false.
                int[] supportedHdrTypes1 = defaultDisplay.getHdrCapabilities().getSupportedHdrTypes();
                for (int supportedHdrType : supportedHdrTypes1) {
                    if (supportedHdrType == Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION) {
                        dolbyVisionSupported.setValue(true);
                    }
                    if (supportedHdrType == Display.HdrCapabilities.HDR_TYPE_HDR10_PLUS) {
                        hdr10PlusSupported.setValue(true);
                    }
                }
            }
        } else {
            // 旧版本没有 isHdr 方法，设置为 -1 或 false 表示不支持
            hdrType.setValue(-1);
            hdrSdrRatioAvailable.setValue(-1);
            dolbyVisionSupported.setValue(false);
            hdr10PlusSupported.setValue(false);
        }

        // --- HDR 亮度限制 ---
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && defaultDisplay.getHdrCapabilities() != null) {
            // getDesiredMinLuminance() 是 HDR Capabilities 的方法，API 24+
            float desiredMinLuminance = defaultDisplay.getHdrCapabilities().getDesiredMinLuminance();
            this.desiredMinLuminance.setValue(desiredMinLuminance);
            // getDesiredMaxLuminance() 是 HDR Capabilities 的方法，API 24+
            float desiredMaxLuminance = defaultDisplay.getHdrCapabilities().getDesiredMaxLuminance();
            this.desiredMaxLuminance.setValue(desiredMaxLuminance);
        } else {
            // 旧版本没有 getHdrCapabilities 方法，设置为 -1
            desiredMinLuminance.setValue(-1f);
            desiredMaxLuminance.setValue(-1f);
        }
        // Looks up the framework's maximum brightness setting by resource name and uses 255 when
        // the name is missing or the lookup throws. The published value adds one, so the fallback
        // shows 256.
        int maxBrightnessSetting;
        try {
            Resources systemResources = Resources.getSystem();
            int resId = systemResources.getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android");
            if (resId != 0) {
                maxBrightnessSetting = systemResources.getInteger(resId);
            } else {
                maxBrightnessSetting = 255;
            }
        } catch (Exception e) {
            maxBrightnessSetting = 255;
        } // 获取最大亮度
        this.maxBrightness.setValue(maxBrightnessSetting + 1);

        // --- 方向 ---
        int rotation = windowManager.getDefaultDisplay().getRotation();
        Configuration configuration = this.configuration;
        String orientationLabel;
        // The reverse-landscape label is chosen when rotation 0 or 180 meets a landscape
        // configuration, or rotation 90 or 270 meets a portrait one. Every other pairing,
        // including an undefined orientation, gets the portrait label.
        if (((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) || ((rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && configuration.orientation == Configuration.ORIENTATION_PORTRAIT)) {
            orientationLabel = getApplication().getString(R.string.orientation_reverse_landscape);
        } else {
            orientationLabel = getApplication().getString(R.string.orientation_portrait);
        }
        rotationLabel.setValue(orientationLabel);


        // Bottom-right goes to cornerRadius2Px and bottom-left to cornerRadius3Px, the same
        // position-to-field order the overview listener uses.
        final Integer topLeftRadius = getCornerRadius(getApplication(), defaultDisplay, RoundedCorner.POSITION_TOP_LEFT);
        cornerRadius0Px.setValue(topLeftRadius);
        final Integer topRightRadius = getCornerRadius(getApplication(), defaultDisplay, RoundedCorner.POSITION_TOP_RIGHT);
        cornerRadius1Px.setValue(topRightRadius);
        final Integer bottomRightRadius = getCornerRadius(getApplication(), defaultDisplay, RoundedCorner.POSITION_BOTTOM_RIGHT);
        cornerRadius2Px.setValue(bottomRightRadius);
        final Integer bottomLeftRadius = getCornerRadius(getApplication(), defaultDisplay, RoundedCorner.POSITION_BOTTOM_LEFT);
        cornerRadius3Px.setValue(bottomLeftRadius);

        // Fold bounds are cleared on every refresh; only a fold-layout callback fills them again.
        final Integer zero = 0;
        rectLeft.setValue(zero);
        rectTop.setValue(zero);
        rectRight.setValue(zero);
        rectBottom.setValue(zero);


        Point point = new Point();
        // getRealSize reports the full display size, system bars included, in the current
        // rotation.
        defaultDisplay.getRealSize(point);

        final int widthPx = point.x;
        final int heightPx = point.y;
        final DisplayMetrics displayMetrics = this.displayMetrics;
        float density = displayMetrics.density;
        screenWidthPx.setValue(widthPx);
        screenHeightPx.setValue(heightPx);
        densityText.setValue(decimalFormat.format(density));
        scaledDensityText.setValue(decimalFormat.format(displayMetrics.scaledDensity));
        densityDpi.setValue(displayMetrics.densityDpi);

        try {
            deviceNameLabel.setValue(getApplication().getString(R.string.default_device_name));
        } catch (Resources.NotFoundException res) {
            deviceNameLabel.setValue(getApplication().getString(R.string.value_na));
        }

        // The dp sizes divide pixels by density and truncate, so 1080 px at density 2.625 gives
        // 411 dp.
        final int heightDpValue = (int) (heightPx / density);
        final int widthDpValue = (int) (widthPx / density);
        widthDp.setValue(widthDpValue);
        heightDp.setValue(heightDpValue);

        int displayRotation = defaultDisplay.getRotation();
        double widthInches;
        double heightInches;
        // xdpi and ydpi are swapped for 90 and 270 rotations before dividing. At 1080 × 2400 px
        // with both at 400 dpi the result is 2.7 × 6.0 inches.
        if (displayRotation == Surface.ROTATION_0 || displayRotation == Surface.ROTATION_180) {
            widthInches = (double) widthPx / displayMetrics.xdpi;
            heightInches = (double) heightPx / displayMetrics.ydpi;
        } else {
            widthInches = (double) widthPx / displayMetrics.ydpi;
            heightInches = (double) heightPx / displayMetrics.xdpi;
        }
        physicalWidthInches.setValue(widthInches);
        physicalHeightInches.setValue(heightInches);

        // diagonalDpi holds the diagonal length in inches: sqrt(2.7² + 6.0²) ≈ 6.58 for the
        // example above.
        double diagonalDpi = Math.sqrt(Math.pow(widthInches, 2) + Math.pow(heightInches, 2));

        double diagonalPx = Math.sqrt(Math.pow(widthPx, 2) + Math.pow(heightPx, 2));

        // The pixel diagonal sqrt(1080² + 2400²) ≈ 2631.8 divided by 6.58 inches rounds to 400.
        int pixelRatio = (int) Math.round(diagonalPx / diagonalDpi);
        diagonalPixelRatio.setValue(pixelRatio);
        diagonalInches.setValue(diagonalDpi);

        // Reduces the size by its gcd, writes the long side first and adds a form scaled to 9. At
        // 1080 × 2400 the reduced pair is 20 : 9 and is printed as is. At 1080 × 2340 the pair is
        // 13 : 6 and prints as "13 : 6 (≈ 19.5 : 9)".
        String string;
        if (heightPx > 0 && widthPx > 0) {
            final int longSide = widthPx > heightPx ? widthPx : heightPx;
            final int shortSide = widthPx > heightPx ? heightPx : widthPx;
            final int divisor = greatestCommonDivisor(longSide, shortSide);
            int shortPart = shortSide / divisor;
            int longPart = longSide / divisor;
            // These two reduced pairs get fixed approximation labels instead of the computed
            // scale.
            if (shortPart == 221 && longPart == 276) {
                string = longPart + " : " + shortPart + " (≈ 5 : 4)";
            } else if (shortPart == 55 && longPart == 62) {
                string = longPart + " : " + shortPart + " (≈ 8 : 7.1)";
            } else if (shortPart == 9) {
                string = longPart + " : " + shortPart;
            } else {
                // ratio scales the long part so that the short part becomes 9. A whole result is
                // shown without "≈": 1080 × 2160 reduces to 2 : 1 and prints "2 : 1 (18 : 9)".
                double ratio = 9.0 / shortPart * longPart;
                int whole = (int) ratio;
                if (whole != ratio) {
                    // Locale.US keeps a dot as the decimal separator whatever the device locale
                    // is.
                    string = longPart + " : " + shortPart + " (≈ " + String.format(Locale.US, "%.1f", ratio) + " : 9)";
                } else {
                    string = longPart + " : " + shortPart + " (" + whole + " : 9)";
                }
            }
        } else {
            // A zero or negative side gives "NAN" and also keeps the code from dividing by a zero
            // gcd.
            string = "NAN";
        }
        aspectRatio.setValue(string);

        // Repeats the same reduction but keeps only the form scaled to 9: 1080 × 2340 gives "19.5
        // : 9", 1200 × 1920 gives "14.4 : 9", and 1080 × 2400 gives "20 : 9".
        String ratioText = "NAN";
        if (heightPx > 0 && widthPx > 0) {
            final int longSide = widthPx > heightPx ? widthPx : heightPx;
            final int shortSide = widthPx > heightPx ? heightPx : widthPx;
            final int divisor = greatestCommonDivisor(longSide, shortSide);
            int shortPart = shortSide / divisor;
            int longPart = longSide / divisor;
            if (shortPart == 221 && longPart == 276) {
                ratioText = "5 : 4";
            } else if (shortPart == 55 && longPart == 62) {
                ratioText = "8 : 7.1";
            } else if (shortPart == 9) {
                ratioText = longPart + " : " + shortPart;
            } else {
                double ratio = 9.0 / shortPart * longPart;
                int whole = (int) ratio;
                if (whole != ratio) {
                    ratioText = String.format(Locale.US, "%.1f", ratio) + " : 9";
                } else {
                    ratioText = whole + " : 9";
                }
            }
        }
        aspectRatioDecimal.setValue(ratioText);

        // Taken from the current resource configuration, not computed from the pixel size.
        final int smallestWidth = getApplication().getResources().getConfiguration().smallestScreenWidthDp;
        smallestWidthDp.setValue(smallestWidth);
        
        // Runs last because it needs the real pixel size measured above.
        updateCutout(defaultDisplay, widthPx, heightPx);

    }

    /**
     * HORIZONTAL maps to edge_center_x, VERTICAL to edge_center_left and any other value to
     * value_na. Callers pass HORIZONTAL when the fold bounds are wider than they are tall.
     */
    public final void updateEdgeLabelX(FoldProperty edge) {
        String str;
        Context context = getApplication();
        if (edge.equals(FoldProperty.HORIZONTAL)) {
            str = context.getResources().getString(R.string.edge_center_x);
        } else if (edge.equals(FoldProperty.VERTICAL)) {
            str = context.getResources().getString(R.string.edge_center_left);
        } else {
            str = context.getResources().getString(R.string.value_na);
        }
        this.edgeLabelX.setValue(str);
    }

    /**
     * FLAT maps to edge_center_y, HALF_OPENED to edge_center_top and any other state to value_na;
     * callers pass the folding feature's state.
     */
    public final void updateEdgeLabelY(FoldProperty edge) {
        String str;
        Context context = getApplication();
        if (edge.equals(FoldProperty.FLAT)) {
            str = context.getResources().getString(R.string.edge_center_y);
        } else if (edge.equals(FoldProperty.HALF_OPENED)) {
            str = context.getResources().getString(R.string.edge_center_top);
        } else {
            str = context.getResources().getString(R.string.value_na);
        }
        this.edgeLabelY.setValue(str);
    }
}
