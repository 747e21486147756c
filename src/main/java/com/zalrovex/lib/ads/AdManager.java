package com.zalrovex.lib.ads;

/**
 * The ad manager HualeActivity creates. Ads themselves go through HualeFacade.
 */
public interface AdManager {
}
