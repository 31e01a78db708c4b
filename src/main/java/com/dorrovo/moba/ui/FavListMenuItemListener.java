/*
 * Handles taps on a favourites row's swipe menu. The button at index 0 sends a delete-favourite
 * request built from the user id and the row's sid and gid. A RemoveFavTask posts that request as
 * XML.
 */
package com.dorrovo.moba.ui;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.dorrovo.moba.request.DelFavGoodsReq;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.prefs.UpdateManager;

class FavListMenuItemListener implements SwipeMenuListView.OnMenuItemClickListener {
    final FavList favList;

    FavListMenuItemListener(FavList favList) {
        this.favList = favList;
    }

    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        // Index 0 is the delete button that FavListSwipeMenuCreator adds as the menu's only item;
        // any other index falls through and does nothing.
        switch (index) {
            case 0:

                DelFavGoodsReq req = new DelFavGoodsReq(UpdateManager
                        .getSingleton().getChecker(favList).getUserInfo().uid + "",
                        favList.goodsList.get(position).getSid(),
                        favList.goodsList.get(position).getGid());
                RequestMessage mReq = new RequestMessage();
                mReq.setBody(req);
                mReq.buildMessage("DelFavGoodsReq");
                new RemoveFavTask(favList, favList.mContext).execute(
                        mReq.toXml());
                break;
        }
    }
}
