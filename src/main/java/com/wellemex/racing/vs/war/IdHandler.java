/*
 * Static store flags and ad-unit identifiers, whose getters pick the value for the current store
 * flag.
 */
package com.wellemex.racing.vs.war;

public class IdHandler {

    public static boolean GOOGLE = true;
    public static boolean SAMSUNG = false;
    public static boolean AMAZON = false;
    public static boolean OTHERS = false;
    public static String admob_id_small = "ADMOB_SMALL_AD_UNIT_ID";
    public static String admob_id_large = "ADMOB_LARGE_AD_UNIT_ID";
    public static String review_url = "";



    public static String getIdSmall() {

        // The static field is overwritten, so the Samsung ID stays after SAMSUNG is cleared.
        if (SAMSUNG) {
            admob_id_small = "ADMOB_SAMSUNG_SMALL_AD_UNIT_ID";
        }

        return admob_id_small;
    }

    public static String getIdLarge() {

        if (SAMSUNG) {
            admob_id_large = "ADMOB_SAMSUNG_LARGE_AD_UNIT_ID";
        }
        return admob_id_large;

    }

    public static String getPromoString() {

        String promo;

        // AMAZON and OTHERS are not checked here, so they also yield "GOOGLE".
        if (SAMSUNG) {
            promo = "SAMSUNG";
        } else {
            promo = "GOOGLE";
        }
        return promo;
    }

}
