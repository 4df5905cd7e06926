/*
 * Starts the stand-in for the app's servers (StandInServer, stubs/server) when a test run starts; surefire
 * runs it for the tests and the README's start command. The server's threads are daemons: it ends with the JVM.
 */
package com.standin;

import java.io.IOException;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

public class StandInListener extends RunListener {

	@Override
	public void testRunStarted(Description description) {
		try {
			StandInServer.startOnce();
		} catch (IOException e) {
			System.err.println("The stand-in server did not start (is the port of http.proxyPort or https.proxyPort taken?): " + e);
		}
	}
}
