// Stand-in for the maker's common library, served nowhere.
package com.viterbi.common.base;

public interface BaseView {
    void hideLoading();
}
