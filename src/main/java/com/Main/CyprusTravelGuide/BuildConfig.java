package com.Main.CyprusTravelGuide;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
