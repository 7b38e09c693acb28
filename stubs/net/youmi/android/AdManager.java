/*
 * Stand-in for the ad SDK, which no registry serves. It shows and fetches no ads.
 */
package net.youmi.android;

public class AdManager {
	public static void init(String appId, String appSecret, int requestInterval, boolean testMode) {
	}
}
