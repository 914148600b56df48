/*
 * Runs the action of one about-page row, chosen by mode, through the AboutFragment it holds. The
 * actions are navigating to the FAQ, opening the privacy policy, a store page or the
 * battery-optimisation settings, composing a feedback mail, or showing a dialog on the fragment's
 * child fragment manager. Every branch reads the fragment only at click time, and requireActivity
 * and requireContext throw when the fragment is detached, so clicks must arrive while it is
 * attached. The store and web-policy branches log a screen_view event through the fragment's
 * firebaseAnalytics. The mail branch builds its body from /proc/meminfo, ActivityManager and
 * PackageManager.
 */
package app.settings;

import app.settings.dialog.EmailMissingDialog;
import app.settings.dialog.LanguageSettingsDialog;
import app.settings.dialog.PersonalizedAdSettingsDialog;

import util.AppInfoHelper;
import util.BundleHelper;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.privinix.tools.display.R;
import com.privinix.tools.display.activity.PrivacyPolicyActivity;
import com.privinix.tools.display.activity.ui.about.AboutFragment;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Modes 0 to 6 each have their own action, and any other value opens the personalized ad dialog.
 */
public final class AboutClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; it is final, so each instance always runs the same action.
     */
    public final int mode;
    /**
     * Gives every branch its context, resources, package manager, child fragment manager and
     * analytics; the listener holds it for as long as the listener lives.
     */
    public final AboutFragment fragment;

    public AboutClickListener(AboutFragment aboutFragment, int mode) {
        this.mode = mode;
        this.fragment = aboutFragment;
    }

    @Override
    public final void onClick(View view) {
        // Declared outside the switch but assigned and read only by mode 3.
        String memoryTotal;
        // Every case ends in a return, so no case falls through to the next one.
        switch (this.mode) {
            case 0: {
                AboutFragment about = this.fragment;
                // Navigates with the action that leads to the FAQ page; no analytics event is
                // logged on this path.
                AppInfoHelper.findNavController(about.requireActivity()).navigate(R.id.action_toolFragment_to_faqFragment, null, null);
                return;
            }
            case 1: {
                Locale locale = Locale.getDefault();
                AboutFragment about = this.fragment;
                // The policy URI comes from a string resource. The VIEW intent is built before the
                // locale check but is only used off the zh-CN path.
                Uri policyUri = Uri.parse(about.getString(2132017485));
                Intent policyIntent = new Intent("android.intent.action.VIEW", policyUri);
                // For zh-CN the in-app policy screen is always used. Elsewhere the web page opens
                // only when some app can handle it, and otherwise the in-app screen is shown.
                if (locale.getLanguage().equals("zh") && locale.getCountry().equals("CN")) {
                    // Both parts must match: zh-CN takes this path, while zh-TW or plain zh takes
                    // the web path.
                    about.startActivity(new Intent(about.requireContext(), PrivacyPolicyActivity.class));
                } else {
                    // resolveActivity returns null when no installed activity matches, which leads
                    // to the in-app fallback instead of an ActivityNotFoundException.
                    if (policyIntent.resolveActivity(about.requireActivity().getPackageManager()) != null) {
                        about.startActivity(policyIntent);
                        // The event is logged only after startActivity has returned, so a launch
                        // that throws logs nothing.
                        Bundle params = new Bundle();
                        params.putString("screen_name", "PolicyWeb");
                        params.putString("screen_class", "PolicyWeb");
                        // The screen_view event is logged only on the web path.
                        about.firebaseAnalytics.logEvent("screen_view", params);
                        return;
                    }
                    // Reached when nothing resolves the web intent; no event is logged on this
                    // path.
                    about.startActivity(new Intent(about.requireContext(), PrivacyPolicyActivity.class));
                }
                return;
            }
            case 2: {
                AboutFragment about = this.fragment;
                // A custom-scheme URI that opens only when an app registered for that scheme is
                // installed.
                Uri marketUri = Uri.parse("coolmarket://www.coolapk.com/apk/com.privinix.tools.display");
                Intent marketIntent = new Intent("android.intent.action.VIEW", marketUri);
                // Without such an app, startActivity throws ActivityNotFoundException and the
                // catch opens the web profile page instead.
                try {
                    about.startActivity(marketIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    Uri profileUri = Uri.parse("https://www.coolapk.com/u/1000001");
                    about.startActivity(new Intent("android.intent.action.VIEW", profileUri));
                }
                // Logged whichever page opened, the app or the web fallback.
                Bundle params = BundleHelper.bundleOf("screen_name", "Coolapk", "screen_class", "Coolapk");
                about.firebaseAnalytics.logEvent("screen_view", params);
                return;
            }
            case 3: {
                AboutFragment about = this.fragment;
                // On API 29 and above this SENDTO intent is only the selector; below that it is
                // the intent that is started.
                Intent mailtoIntent = new Intent("android.intent.action.SENDTO");
                // Device details appended to the feedback mail
                StringBuilder body = new StringBuilder();
                body.append(AppInfoHelper.getDeviceInfo(about.requireContext(), false));
                body.append("\nAndroid ");
                body.append(Build.VERSION.RELEASE);
                body.append("\nLocale: ");
                body.append(Locale.getDefault().getLanguage());
                body.append("-");
                body.append(Locale.getDefault().getCountry());
                body.append("\nTotal Memory: ");
                memoryTotal = "Unknown";
                try {
                    // The first line of /proc/meminfo is MemTotal in kB. For example, "MemTotal:
                    // 4194304 kB" splits into three parts, and 4194304 / 1024 gives "4096 MB". A
                    // read failure leaves "Unknown".
                    FileReader fileReader = new FileReader("/proc/meminfo");
                    BufferedReader reader = new BufferedReader(fileReader, 8192);
                    String line = reader.readLine();
                    if (line != null) {
                        String[] parts = line.split("\\s+");
                        if (parts.length >= 2) {
                            // Dividing by 1024 truncates, so a value of 1048575 kB reports 1023
                            // MB.
                            memoryTotal = (Long.parseLong(parts[1]) / 1024L) + " MB";
                        } else {
                            memoryTotal = "Unknown";
                        }
                    } else {
                        memoryTotal = "Unknown";
                    }
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                body.append(memoryTotal);
                body.append("\nAvailable Memory: ");
                Context memoryContext = about.requireContext();
                // The activity service is the ActivityManager, which fills availMem into the
                // MemoryInfo passed to it.
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                ((ActivityManager) memoryContext.getSystemService("activity")).getMemoryInfo(memoryInfo);
                // availMem is in bytes, and integer division truncates. For example, 2147483648 /
                // 1048576 gives 2048 MB.
                body.append(memoryInfo.availMem / 1048576L + " MB");
                body.append("\nFirst Install Time: ");
                Context installContext = about.requireContext();
                // firstInstall is set in both the try and the catch. lastUpdate below starts as
                // "Unknown" and is overwritten only on success, so both end the same way on
                // failure.
                String firstInstall;
                try {
                    long firstInstallTime = installContext.getPackageManager()
                            .getPackageInfo(installContext.getPackageName(), 0).firstInstallTime;
                    // Locale.US keeps the digits ASCII whatever the device locale, and the time
                    // shown is in the device's default time zone.
                    firstInstall = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(firstInstallTime));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    firstInstall = "Unknown";
                }
                body.append(firstInstall);
                body.append("\nLast Update Time: ");
                Context updateContext = about.requireContext();
                String lastUpdate = "Unknown";
                try {
                    long lastUpdateTime = updateContext.getPackageManager()
                            .getPackageInfo(updateContext.getPackageName(), 0).lastUpdateTime;
                    // Uses the same pattern, locale and time zone as the install time, so the two
                    // lines can be compared directly.
                    lastUpdate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(lastUpdateTime));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                body.append(lastUpdate);
                body.append("\n\n\n");
                // Three newlines separate the device details from the closing string resource.
                body.append(about.getResources().getString(2132017247));
                Intent sendIntent = new Intent("android.intent.action.SEND");
                // The recipient array goes on the SEND intent. Below API 29 that intent is never
                // started, and the recipient comes from the mailto URI built from the same
                // resource.
                sendIntent.putExtra("android.intent.extra.EMAIL", new String[]{about.getString(2132017246)});
                // From API 29 the mail is an ACTION_SEND whose selector is a bare mailto: SENDTO,
                // so only mail apps are offered. The recipient, subject and body travel as extras
                // on the SEND intent. Older versions put the recipient in the mailto URI and the
                // extras on the SENDTO intent.
                if (Build.VERSION.SDK_INT >= 29) {
                    mailtoIntent.setData(Uri.parse("mailto:"));
                    try {
                        // If the version lookup fails, the mail still goes out, only without a
                        // subject.
                        sendIntent.putExtra("android.intent.extra.SUBJECT", "[" + about.getResources().getString(2132017192) + "][v" + about.packageManager.getPackageInfo(about.requireContext().getPackageName(), 0).versionName + "] Feedback");
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    sendIntent.putExtra("android.intent.extra.TEXT", body.toString());
                    sendIntent.setSelector(mailtoIntent);
                } else {
                    mailtoIntent.setData(Uri.parse("mailto:" + about.getString(2132017246)));
                    try {
                        mailtoIntent.putExtra("android.intent.extra.SUBJECT", "[" + about.getResources().getString(2132017192) + "][v" + about.packageManager.getPackageInfo(about.requireContext().getPackageName(), 0).versionName + "] Feedback");
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    mailtoIntent.putExtra("android.intent.extra.TEXT", body.toString());
                }
                // If no app resolves the chosen intent, a dialog is shown instead of sending.
                if (Build.VERSION.SDK_INT >= 29) {
                    if (sendIntent.resolveActivity(about.requireContext().getPackageManager()) != null) {
                        // The chooser lists the mail apps matched through the selector and has a
                        // fixed English title.
                        about.startActivity(Intent.createChooser(sendIntent, "Send email..."));
                    } else {
                        new EmailMissingDialog().show(about.getChildFragmentManager(), "EmailMissingDialog");
                    }
                } else {
                    // Started directly, without a chooser, so a default mail app can open at once.
                    if (mailtoIntent.resolveActivity(about.requireContext().getPackageManager()) != null) {
                        about.startActivity(mailtoIntent);
                    } else {
                        new EmailMissingDialog().show(about.getChildFragmentManager(), "EmailMissingDialog");
                    }
                }
                return;
            }
            case 4: {
                AboutFragment about = this.fragment;
                Uri storeUri = Uri.parse("https://play.google.com/store/apps/details?id=com.privinix.tools.display");
                Intent storeIntent = new Intent("android.intent.action.VIEW", storeUri);
                try {
                    // If neither a store app nor a browser handles the link,
                    // ActivityNotFoundException is turned into a short toast. The analytics event
                    // below is logged in either case.
                    about.startActivity(storeIntent);

                } catch (android.content.ActivityNotFoundException e) {
                    String text = "Failed to open Google Play Store";
                    android.widget.Toast.makeText(about.getContext(), text, android.widget.Toast.LENGTH_SHORT).show();
                }
                Bundle params = BundleHelper.bundleOf("screen_name", "GooglePlay", "screen_class", "GooglePlay");
                about.firebaseAnalytics.logEvent("screen_view", params);
                return;
            }
            case 5: {
                // Shown on the child fragment manager under its class name as the tag; no
                // analytics event is logged here or in the FAQ, battery or default branches.
                new LanguageSettingsDialog().show(this.fragment.getChildFragmentManager(), "LanguageSettingsDialog");
                return;
            }
            case 6: {
                // The try also covers building the intent, so an exception thrown by
                // requireActivity on a detached fragment is printed as well.
                try {
                    Fragment hostFragment = this.fragment;
                    // Request code 4 identifies the returned result. Any exception is printed and
                    // ignored, such as when no screen handles this action.
                    Intent localIntent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                    // The package: URI names this app's own package, so the settings screen asks
                    // about this app only.
                    localIntent.setData(Uri.parse("package:" + hostFragment.requireActivity().getPackageName()));
                    hostFragment.startActivityForResult(localIntent, 4);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Reached for every mode other than 0 to 6.
            default: {
                new PersonalizedAdSettingsDialog().show(this.fragment.getChildFragmentManager(), "PersonalizedAdSettingsDialog");
                return;
            }
        }
    }
}
