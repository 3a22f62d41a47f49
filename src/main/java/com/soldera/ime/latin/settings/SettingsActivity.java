package com.soldera.ime.latin.settings;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.MenuItem;

/**
 * Hosts one settings screen, named by the ":android:show_fragment" extra; the correction
 * settings when none is named. "show_home_as_up" puts an up arrow in the action bar that closes
 * the screen.
 */
public final class SettingsActivity extends PreferenceActivity {
    public static final String EXTRA_SHOW_HOME_AS_UP = "show_home_as_up";

    private boolean mShowHomeAsUp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mShowHomeAsUp = getIntent().getBooleanExtra(EXTRA_SHOW_HOME_AS_UP, true);
        final ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(mShowHomeAsUp);
            actionBar.setHomeButtonEnabled(mShowHomeAsUp);
        }
    }

    @Override
    public Intent getIntent() {
        final Intent intent = super.getIntent();
        if (intent.getStringExtra(EXTRA_SHOW_FRAGMENT) == null) {
            intent.putExtra(EXTRA_SHOW_FRAGMENT, CorrectionSettingsFragment.class.getName());
        }
        intent.putExtra(EXTRA_NO_HEADERS, true);
        return intent;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (mShowHomeAsUp && item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only this app's own screens may be opened through the extra.
     */
    @Override
    public boolean isValidFragment(String fragmentName) {
        return CorrectionSettingsFragment.class.getName().equals(fragmentName);
    }
}
