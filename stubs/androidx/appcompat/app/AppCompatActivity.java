// Stand-in for androidx.appcompat.app.AppCompatActivity: the Toolbar stand-in (a platform Toolbar) becomes the action bar; its up item reaches onSupportNavigateUp.
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;

import activities.ComponentActivity;

public class AppCompatActivity extends ComponentActivity {
    ActionBar supportActionBar;

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
        supportActionBar = toolbar == null ? null : new ActionBar(getActionBar());
    }

    public ActionBar getSupportActionBar() {
        // Null until a toolbar is set; AppCompat also returns the theme's window action bar.
        return supportActionBar;
    }

    /** Without an override: the platform's up navigation to the parent activity. */
    public boolean onSupportNavigateUp() {
        return super.onNavigateUp();
    }

    @Override
    public boolean onNavigateUp() {
        return onSupportNavigateUp();
    }
}
