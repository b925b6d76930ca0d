/*
 * An empty abstract Runnable base that this package's work units extend.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public abstract class Task implements Runnable {
}
