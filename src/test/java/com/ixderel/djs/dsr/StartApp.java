package com.ixderel.djs.dsr;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command (mvn -B -q test-compile exec:java): starts the app's launcher activity under
 * Robolectric against the replacement server, prints its texts and saves a PNG.
 */
public class StartApp {
    public static void main(String[] args) {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        if (System.getProperty("robolectric.graphicsMode") == null) {
            System.setProperty("robolectric.graphicsMode", "NATIVE");  // real drawing, for the PNG
        }
        Result result = new JUnitCore().run(LaunchScreen.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
            System.err.println("If native graphics is the problem, retry with -Drobolectric.graphicsMode=LEGACY (texts only).");
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
