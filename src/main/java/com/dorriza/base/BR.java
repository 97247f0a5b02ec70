package com.dorriza.base;

/**
 * The variable ids the data binding compiler generates, numbered as DataBinderMapperImpl names them;
 * desc, which only EmptyItemBindingImpl reads, takes an id no other variable of the app has.
 */
public class BR {
    public static final int _all = 0;
    public static final int rightText = 1;
    public static final int rightIcon = 2;
    public static final int item = 3;
    public static final int showHeader = 4;
    public static final int background = 5;
    public static final int leftIcon = 6;
    public static final int vm = 7;
    public static final int message = 8;
    public static final int title = 9;
    public static final int showRight = 10;
    public static final int showLeft = 11;
    public static final int desc = 48;
}
