/*
 * Base for the objects that ReceiverRegistry.send hands each event name and argument list to.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.List;

public abstract class ReceiverHandle {
    abstract void receive(String event, List args);
}
