package com.lansarix.pro.apps.finger.battery.charger;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
    public static final boolean DEBUG = true;
}
