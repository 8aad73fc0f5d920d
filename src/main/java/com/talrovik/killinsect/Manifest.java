/*
 * Declares the custom C2D_MESSAGE permission name as a string constant.
 */
package com.talrovik.killinsect;

public final class Manifest { 
    public final static class permission {
        public final static String C2D_MESSAGE = "com.talrovik.killinsect.permission.C2D_MESSAGE";
    }
}
