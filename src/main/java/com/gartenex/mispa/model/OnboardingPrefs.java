/*
 * Wraps the given SharedPreferences with two one-way flags, firstRun and showTutorial. Each reads
 * as true until its clearing method stores false.
 */
package com.gartenex.mispa.model;

import android.content.SharedPreferences;

public class OnboardingPrefs {

    private final SharedPreferences mPreferences;

    public OnboardingPrefs(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    public boolean isFirstRun() {
        return mPreferences.getBoolean("firstRun", true);
    }

    public void markFirstRunDone() {
        // apply writes to disk asynchronously, but later reads on the same preferences already see
        // false.
        mPreferences.edit().putBoolean("firstRun", false).apply();
    }

    public boolean isShowTutorial(){
        return mPreferences.getBoolean("showTutorial", true);
    }

    public void hideTutorial() {
        mPreferences.edit().putBoolean("showTutorial", false).apply();
    }

}
