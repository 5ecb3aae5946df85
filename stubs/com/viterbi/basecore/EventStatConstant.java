// Stand-in for the maker's ad and statistics SDK, served nowhere.
package com.viterbi.basecore;

public class EventStatConstant {
    public static final String PAGE_TAB1 = "tab1";
    public static final String PAGE_TAB3 = "tab3";
}
