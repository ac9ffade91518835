/*
 * Holds fixed tables of the letters A to L and of pair and triplet codes built from them, plus a
 * helper that reads a string resource through the BaseApplication singleton.
 */
package oms.mmc.app.eightcharacters.utils;

import oms.mmc.app.eightcharacters.BaseApplication;

public class WeixinHelper {
    static String[] letters = new String[]{"A","B","C","D","E","F","G","H","I","J","K","L"};
                                     
    static String[] numberPairs= new String[]{"06","17","28","39","410","510"};
    
    //比和劫
    static String[] pairsFive = new String[]{"AF","BG","CH","DI","EJ"};
    
    //五行刚好压一半
    static String[] pairsTen = new String[]{"AE","BF","CG","DH","EI","FJ","GA","HB","IC","JD"};
    
    //对冲,破
    static String[] pairsSix = new String[]{"AG","BH","CI","DJ","EK","FK"};
    
    static String[] triplets = new String[]{"LDH","CGK","EJB","IAE"};

    static String[] pairsSixGh = new String[]{"AB","CL","DK","EJ","FI","GH"};
    static String[] pairsSixAh = new String[]{"AH","BG","CF","DE","IL","JK"};

    /**
     * Dereferences BaseApplication.getInstance() directly, so it can only be called once that
     * instance exists.
     */
    public static String getString5(int resId) {
    	return BaseApplication.getInstance().getResources().getString(resId);
    }
}
