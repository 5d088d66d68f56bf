package com.draridex.newchristianwallpaper;

import contentserver.ContentServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app as a user does, under Robolectric (its host here), against the content server
 * stand-in: mvn -B -q test-compile exec:exec
 */
public final class AppStart {
    public static void main(String[] args) {
        ContentServer.start();
        Result result = new JUnitCore().run(AppStartRun.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Robolectric leaves its main thread running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
