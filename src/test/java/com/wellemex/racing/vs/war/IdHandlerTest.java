/*
 * Tests that IdHandler's ad unit ids and promo string switch with its static store flags, then
 * restores that shared static state.
 */
package com.wellemex.racing.vs.war;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IdHandlerTest {

    @Test
    public void idsAndPromoFollowTheStoreFlag() {
        // Saves the static id fields so the finally block can put them back.
        String small = IdHandler.admob_id_small, large = IdHandler.admob_id_large;
        try {
            assertEquals("ADMOB_SMALL_AD_UNIT_ID", IdHandler.getIdSmall());
            assertEquals("ADMOB_LARGE_AD_UNIT_ID", IdHandler.getIdLarge());
            assertEquals("GOOGLE", IdHandler.getPromoString());
            // Setting AMAZON alone leaves the promo string as GOOGLE; only SAMSUNG changes it.
            IdHandler.AMAZON = true;
            assertEquals("GOOGLE", IdHandler.getPromoString());
            IdHandler.SAMSUNG = true;
            assertEquals("ADMOB_SAMSUNG_SMALL_AD_UNIT_ID", IdHandler.getIdSmall());
            assertEquals("ADMOB_SAMSUNG_LARGE_AD_UNIT_ID", IdHandler.getIdLarge());
            assertEquals("SAMSUNG", IdHandler.getPromoString());
        } finally {
            // Runs even when an assertion fails, so later tests start from the default flags and
            // ids.
            IdHandler.AMAZON = false;
            IdHandler.SAMSUNG = false;
            IdHandler.admob_id_small = small;
            IdHandler.admob_id_large = large;
        }
    }
}
