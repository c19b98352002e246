/* Stand-in for the ad SDK's Ad. */
package com.facebook.ads;

public interface Ad {
}
