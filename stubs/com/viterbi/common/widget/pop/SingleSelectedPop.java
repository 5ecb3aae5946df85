// Stand-in for the maker's common library, served nowhere.
package com.viterbi.common.widget.pop;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.entitys.SingleSelectedEntity;

import java.util.List;

public class SingleSelectedPop {
    private final Context context;

    public SingleSelectedPop(Context context) {
        this.context = context;
    }

    /**
     * This stub ignores the selected entity, so no menu item is marked as chosen.
     */
    public void showPop(View anchor, List<SingleSelectedEntity> list, SingleSelectedEntity selected, BaseAdapterOnClick onClick) {
        PopupMenu menu = new PopupMenu(context, anchor);
        for (int i = 0; i < list.size(); i++) {
            menu.getMenu().add(0, i, i, list.get(i).getLabel());
        }
        menu.setOnMenuItemClickListener(item -> {
            onClick.baseOnClick(anchor, item.getItemId(), list.get(item.getItemId()));
            return true;
        });
        menu.show();
    }
}
