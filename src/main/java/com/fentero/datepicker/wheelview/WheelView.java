/*
 * A scrollable wheel picker. The adapter's views for a window of items around currentItem live in
 * a vertical LinearLayout, itemsLayout, and firstItem is the index of its child 0. Drawing shifts
 * that layout so currentItem sits in the middle row, then by scrollingOffset while a drag or fling
 * is running. WheelScroller reports moves through doScroll, which turns whole item heights of
 * offset into item changes. onDraw calls updateView, which rebuilds the window through RecycleBin
 * and remeasures before the items are drawn.
 */
package com.fentero.datepicker.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fentero.datepicker.wheelview.adapter.WheelViewAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * Wheel picker: the adapter's item views are stacked in a private layout and drawn shifted by the
 * current item and the scrolling offset; the middle row is the current item.
 */
public class WheelView extends View {
    private static final int DEF_VISIBLE_ITEMS = 5;
    private static final int ITEMS_PADDING = 10;

    private int currentItem = 0;
    private int visibleItems = DEF_VISIBLE_ITEMS;
    /**
     * Cached from the first item view; 0 until one has been measured or laid out.
     */
    private int itemHeight = 0;
    private boolean cyclic = false;

    WheelScroller scroller;
    boolean scrolling;
    /**
     * Pixels the items are shifted from their resting place; a positive value moves the content
     * down.
     */
    int scrollingOffset;

    private LinearLayout itemsLayout;
    /**
     * Adapter index of the view at child 0 of itemsLayout; may lie outside the adapter range on a
     * plain wheel.
     */
    private int firstItem;
    private WheelViewAdapter viewAdapter;
    private RecycleBin recycle = new RecycleBin(this);
    private List scrollingListeners = new LinkedList();
    private Paint centerPaint = new Paint();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new WheelScroller(getContext(), new WheelScrollListener(this));
        centerPaint.setColor(Color.GRAY);
        centerPaint.setStrokeWidth(2);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // a shorter list keeps the current item within its range
        if (viewAdapter != null && currentItem >= viewAdapter.getItemsCount()) {
            // An empty adapter leaves currentItem at 0.
            currentItem = Math.max(0, viewAdapter.getItemsCount() - 1);
        }
        invalidateWheel(true);
    }

    /** adds a scrolling listener */
    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /** called when the current item changes; subclasses report it */
    protected void notifyChangingListeners(int oldValue, int newValue) {
    }

    void notifyScrollStarted() {
        for (Object listener : scrollingListeners) {
            ((OnWheelScrollListener) listener).onScrollingStarted(this);
        }
    }

    void notifyScrollEnded() {
        for (Object listener : scrollingListeners) {
            ((OnWheelScrollListener) listener).onScrollingFinished(this);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** A cyclic wheel wraps the index into range; a plain one ignores an index out of range. */
    public void setCurrentItem(int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        int itemCount = viewAdapter.getItemsCount();
        if (index < 0 || index >= itemCount) {
            if (cyclic) {
                // Wrapping example with 10 items: -3 becomes 7 and 12 becomes 2.
                while (index < 0) {
                    index += itemCount;
                }
                index %= itemCount;
            } else {
                return;
            }
        }
        if (index != currentItem) {
            // A new item starts at its rest position, so the partial shift is dropped.
            scrollingOffset = 0;
            int old = currentItem;
            currentItem = index;
            notifyChangingListeners(old, currentItem);
            invalidate();
        }
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean isCyclic) {
        cyclic = isCyclic;
        invalidateWheel(false);
    }

    private void invalidateWheel(boolean clearCaches) {
        if (clearCaches) {
            recycle.clearAll();
            if (itemsLayout != null) {
                itemsLayout.removeAllViews();
            }
            scrollingOffset = 0;
        } else if (itemsLayout != null) {
            // The empty range matches no item, so every view is recycled and rebuilt on the next
            // draw while the offset is kept.
            recycle.recycleItems(itemsLayout, firstItem, new ItemsRange());
        }
        invalidate();
    }

    private int getItemHeight() {
        if (itemHeight != 0) {
            return itemHeight;
        }
        if (itemsLayout != null && itemsLayout.getChildAt(0) != null) {
            itemHeight = itemsLayout.getChildAt(0).getHeight();
            return itemHeight;
        }
        // Before any child has a size this estimate is not cached; 200 px with 5 visible items
        // gives 40.
        return getHeight() / visibleItems;
    }

    private int getDesiredHeight(LinearLayout layout) {
        if (layout != null && layout.getChildAt(0) != null) {
            itemHeight = layout.getChildAt(0).getMeasuredHeight();
        }
        // Example: 40 px items and 5 visible items ask for 200 px, but never less than the
        // suggested minimum.
        int desired = itemHeight * visibleItems;
        return Math.max(desired, getSuggestedMinimumHeight());
    }

    private int calculateLayoutWidth(int widthSize, int mode) {
        itemsLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The first pass finds the items' natural width. Padding is then added: a natural width of
        // 100 gives 120, capped at 110 under AT_MOST 110.
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int width = itemsLayout.getMeasuredWidth();
        if (mode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            width += 2 * ITEMS_PADDING;
            width = Math.max(width, getSuggestedMinimumWidth());
            if (mode == MeasureSpec.AT_MOST && widthSize < width) {
                width = widthSize;
            }
        }
        // The second pass fixes the items to the width less both paddings, so each row fills it.
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(width - 2 * ITEMS_PADDING, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Item views must exist before measuring, because the desired width and height come from
        // them.
        buildViewForMeasuring();
        int width = calculateLayoutWidth(widthSize, widthMode);
        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = getDesiredHeight(itemsLayout);
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutItems(r - l, b - t);
    }

    private void layoutItems(int width, int height) {
        int itemsWidth = width - 2 * ITEMS_PADDING;
        itemsLayout.layout(0, 0, itemsWidth, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewAdapter != null && viewAdapter.getItemsCount() > 0) {
            updateView();
            drawItems(canvas);
            int center = getHeight() / 2;
            int offset = getItemHeight() / 2;
            // The two lines frame the middle row one item height apart: a 200 px view with 40 px
            // items gets lines at 80 and 120.
            canvas.drawLine(0, center - offset, getWidth(), center - offset, centerPaint);
            canvas.drawLine(0, center + offset, getWidth(), center + offset, centerPaint);
        }
    }

    private void drawItems(Canvas canvas) {
        canvas.save();
        // Example: currentItem 5, firstItem 3, 40 px items and a 200 px view give top = 80 - 80 =
        // 0. Item 5, the third child at y 80, is then drawn in the middle row; scrollingOffset
        // moves it further.
        int top = (currentItem - firstItem) * getItemHeight() + (getItemHeight() - getHeight()) / 2;
        canvas.translate(ITEMS_PADDING, -top + scrollingOffset);
        itemsLayout.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getViewAdapter() == null) {
            return true;
        }
        // Stops a scrolling parent from taking over the drag once the finger moves.
        if (event.getAction() == MotionEvent.ACTION_MOVE && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return scroller.onTouchEvent(event);
    }

    /** Moves the wheel by delta pixels, changing the current item for each whole item passed. */
    void doScroll(int delta) {
        scrollingOffset += delta;

        int itemHeight = getItemHeight();
        int count = scrollingOffset / itemHeight;
        int pos = currentItem - count;
        int itemCount = viewAdapter.getItemsCount();

        // Java keeps the sign of the remainder, so a drag upward gives a negative fixPos. A
        // remainder over half an item rounds to the next item.
        int fixPos = scrollingOffset % itemHeight;
        if (Math.abs(fixPos) <= itemHeight / 2) {
            fixPos = 0;
        }
        if (cyclic && itemCount > 0) {
            // Example with 40 px items: an offset of 70 gives count 1 and fixPos 30. Since 30 > 20
            // the wheel goes two items up, and the offset left is 70 - 80 = -10.
            if (fixPos > 0) {
                pos--;
                count++;
            } else if (fixPos < 0) {
                pos++;
                count--;
            }
            while (pos < 0) {
                pos += itemCount;
            }
            pos %= itemCount;
        } else {
            // A plain wheel stops at its first and last items. The offset not used up stays and
            // shows as overscroll: from item 1 an offset of 100 selects item 0 and keeps 60.
            if (pos < 0) {
                count = currentItem;
                pos = 0;
            } else if (pos >= itemCount) {
                count = currentItem - itemCount + 1;
                pos = itemCount - 1;
            } else if (pos > 0 && fixPos > 0) {
                pos--;
                count++;
            } else if (pos < itemCount - 1 && fixPos < 0) {
                pos++;
                count--;
            }
        }

        // setCurrentItem clears scrollingOffset, so the value is saved first and the leftover is
        // computed from it.
        int offset = scrollingOffset;
        if (pos != currentItem) {
            setCurrentItem(pos);
        } else {
            invalidate();
        }

        scrollingOffset = offset - count * itemHeight;
        if (scrollingOffset > getHeight()) {
            // The offset is folded back into one to two view heights: 450 in a 200 px view becomes
            // 250.
            scrollingOffset = scrollingOffset % getHeight() + getHeight();
        }
    }

    private ItemsRange getItemsRange() {
        if (getItemHeight() == 0) {
            return null;
        }
        int first = currentItem;
        int count = 1;
        // The window grows by one item above and one below until it covers the height: 40 px items
        // in 200 px give 5 items from currentItem - 2.
        while (count * getItemHeight() < getHeight()) {
            first--;
            count += 2;
        }
        // A shift reveals one more item on the side it exposes, plus one for each whole item
        // height it spans. An offset of 50 turns the 5 above into 7 from currentItem - 4.
        if (scrollingOffset != 0) {
            if (scrollingOffset > 0) {
                first--;
            }
            count++;
            int emptyItems = scrollingOffset / getItemHeight();
            first -= emptyItems;
            count += Math.abs(emptyItems);
        }
        return new ItemsRange(first, count);
    }

    /** Brings the item views in line with the visible range; true if they changed. */
    private boolean rebuildItems() {
        boolean updated;
        ItemsRange range = getItemsRange();
        if (range == null) {
            return false;
        }
        if (itemsLayout != null) {
            // The index RecycleBin returns becomes the new firstItem, and a change there means the
            // layout must be redone.
            int first = recycle.recycleItems(itemsLayout, firstItem, range);
            updated = firstItem != first;
            firstItem = first;
        } else {
            createItemsLayout();
            updated = true;
        }
        if (!updated) {
            updated = firstItem != range.getFirst() || itemsLayout.getChildCount() != range.getCount();
        }

        if (firstItem > range.getFirst() && firstItem <= range.getLast()) {
            // When the window starts earlier but overlaps the current views, the missing views are
            // added above. This stops at the first index that gives no view.
            for (int i = firstItem - 1; i >= range.getFirst(); i--) {
                if (!addViewItem(i, true)) {
                    break;
                }
                firstItem = i;
            }
        } else {
            firstItem = range.getFirst();
        }

        int first = firstItem;
        for (int i = itemsLayout.getChildCount(); i < range.getCount(); i++) {
            // Missing views are added below. If an index gives no view while the layout is still
            // empty, first moves past it, so firstItem names the first view actually present.
            if (!addViewItem(firstItem + i, false) && itemsLayout.getChildCount() == 0) {
                first++;
            }
        }
        firstItem = first;
        return updated;
    }

    private void updateView() {
        if (rebuildItems()) {
            // Measuring and layout happen only after the set of views changed, so a plain redraw
            // skips them.
            calculateLayoutWidth(getWidth(), MeasureSpec.EXACTLY);
            layoutItems(getWidth(), getHeight());
        }
    }

    private void createItemsLayout() {
        if (itemsLayout == null) {
            itemsLayout = new LinearLayout(getContext());
            itemsLayout.setOrientation(LinearLayout.VERTICAL);
        }
    }

    private void buildViewForMeasuring() {
        if (itemsLayout != null) {
            // Recycling against the empty range returns every current child before the measuring
            // set is built.
            recycle.recycleItems(itemsLayout, firstItem, new ItemsRange());
        } else {
            createItemsLayout();
        }
        int addItems = visibleItems / 2;
        // Indexes are prepended from high to low, so the children end up ascending. firstItem ends
        // at the last index that gave a view: 5 visible around item 3 gives children 1 to 5 with
        // firstItem 1.
        for (int i = currentItem + addItems; i >= currentItem - addItems; i--) {
            if (addViewItem(i, true)) {
                firstItem = i;
            }
        }
    }

    private boolean addViewItem(int index, boolean first) {
        View view = getItemView(index);
        if (view != null) {
            if (first) {
                itemsLayout.addView(view, 0);
            } else {
                itemsLayout.addView(view);
            }
            // false only when getItemView gives no view, which callers treat as the edge of the
            // list.
            return true;
        }
        return false;
    }

    private boolean isValidItemIndex(int index) {
        // On a cyclic wheel any index is valid once there are items, because it is wrapped later.
        return viewAdapter != null && viewAdapter.getItemsCount() > 0
                && (cyclic || index >= 0 && index < viewAdapter.getItemsCount());
    }

    private View getItemView(int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return null;
        }
        int count = viewAdapter.getItemsCount();
        if (!isValidItemIndex(index)) {
            // A position past the ends of a plain wheel gets the adapter's empty item view, built
            // with RecycleBin's cached view.
            return viewAdapter.getItemView(recycle.getCachedView(), itemsLayout);
        }
        // Wrapping example with 10 items: -1 maps to 9 and 12 to 2.
        while (index < 0) {
            index += count;
        }
        index %= count;
        return viewAdapter.getItem(index, recycle.getCurrentView(), itemsLayout);
    }
}
