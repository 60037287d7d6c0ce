package com.ralridor.activities;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * Base of every screen: an AppCompatActivity that dagger.android injects in onCreate and that
 * hands its fragments their injector.
 */
public abstract class BaseActivity extends DaggerAppCompatActivity {
}
