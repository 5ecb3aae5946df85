// Stand-in for the maker's common library, served nowhere.
package com.viterbi.common.entitys;

public class SingleSelectedEntity {
    private final String key;
    private final String label;

    public SingleSelectedEntity(String key, String label) {
        this.key = key;
        this.label = label;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }
}
