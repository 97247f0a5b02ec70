/*
 * Static holder of integer string resource ids; neither class can be instantiated.
 */
package com.dorriza.xwebview;

public final class StringResources {
    private StringResources(){}

    public static final class StringIds{
        private StringIds(){}
        public static final int app_name = 2131623980;
    }
}
