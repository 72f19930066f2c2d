package com.ixderel.djs.dsr;

import backend.BackendServer;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Runs a test under Robolectric against the replacement server of stubs/backend: starts it once per JVM,
 * points the app's API host settings at it, and shares the server's classes with the test, so that test
 * code can reach the running server through BackendServer.current().
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        // As on a phone: Retrofit then delivers Call callbacks on the main looper, not on OkHttp's threads.
        System.setProperty("java.vm.name", "Dalvik");
        if (System.getProperty("api.host") == null) {
            String url = BackendServer.start(0).url();
            // Like Constance.RELEASE_URL, the API host has no trailing slash: the app appends paths that begin with one.
            System.setProperty("api.host", url.substring(0, url.length() - 1));
            System.setProperty("wx.api.host", url);
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("backend")
                .doNotAcquirePackage("com.google.gson")
                .build();
    }
}
