/*
 * Builds the shared component in onCreate, which runs before any activity, so screens can fetch
 * it.
 */
package com.sytadex.bingocards;

import android.app.Application;
import app.base.ComponentImpl;

/**
 * Creates the app-wide dependency component before any screen asks for it.
 */
public class BingoApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ComponentImpl.create(this);
    }
}
