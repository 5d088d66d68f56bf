package com.draridex.newchristianwallpaper;

import contentserver.ContentServer;

import org.junit.rules.ExternalResource;

/**
 * Starts the content server stand-in (once per JVM) before a test class that fetches from it:
 * {@code @ClassRule public static final ContentServerRule SERVER = new ContentServerRule();}
 */
public final class ContentServerRule extends ExternalResource {
    @Override
    protected void before() {
        ContentServer.start();
    }
}
