// Stand-in for the Facebook Audience Network SDK (not served): an ad that never fills.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();
}
